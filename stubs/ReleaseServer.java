// Stand-in for the GitHub release API (api.github.com) that the update check calls through
// GitHubApi. It answers GET repos/{owner}/{repo}/releases/latest and
// GET repos/{owner}/{repo}/compare/{base}...{head} from a folder of releases:
// <folder>/<owner>/<repo>/<tag>.json, each file one release as the API gives it
// ({"tag_name": ..., "body": ..., "assets": [{"name": ..., "browser_download_url": ...}]}).
// The folder is read on every request, so releases can be added or removed while it runs.
// Start: java stubs/ReleaseServer.java stubs/releases 8089
// and point the app at it: -Dbacktalk.releaseApiUrl=http://localhost:8089/
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class ReleaseServer {
    static final Pattern LATEST = Pattern.compile("/repos/([^/]+/[^/]+)/releases/latest");
    static final Pattern COMPARE = Pattern.compile("/repos/([^/]+/[^/]+)/compare/(.+)\\.\\.\\.(.+)");

    public static void main(String[] args) throws IOException {
        Path root = Path.of(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", args.length > 1 ? Integer.parseInt(args[1]) : 8089), 0);
        server.createContext("/", ex -> answer(ex, root));
        server.start();
        System.out.println("Release API stand-in on " + server.getAddress() + " serving " + root.toAbsolutePath());
    }

    static void answer(HttpExchange ex, Path root) throws IOException {
        String path = ex.getRequestURI().getPath();
        Matcher latest = LATEST.matcher(path), compare = COMPARE.matcher(path);
        int status = 404;
        String body = "{\"message\":\"Not Found\"}";
        if (latest.matches()) {
            List<String> tags = tags(root.resolve(latest.group(1)));
            if (!tags.isEmpty()) {
                status = 200;
                body = Files.readString(root.resolve(latest.group(1)).resolve(tags.get(tags.size() - 1) + ".json"));
            }
        } else if (compare.matches()) {
            List<String> tags = tags(root.resolve(compare.group(1)));
            int base = tags.indexOf(compare.group(2)), head = tags.indexOf(compare.group(3));
            if (base >= 0 && head >= 0) {
                // Each release between base and head counts as one commit named by its tag.
                StringJoiner commits = new StringJoiner(",", "[", "]");
                for (int i = base + 1; i <= head; i++) commits.add("{\"sha\":\"" + tags.get(i) + "\"}");
                status = 200;
                body = String.format("{\"status\":\"%s\",\"ahead_by\":%d,\"behind_by\":%d,\"total_commits\":%d,\"commits\":%s}",
                        head > base ? "ahead" : head < base ? "behind" : "identical",
                        Math.max(head - base, 0), Math.max(base - head, 0), Math.max(head - base, 0), commits);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** Tags of the releases in dir, oldest first by their dotted version numbers. */
    static List<String> tags(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> files = Files.list(dir)) {
            return files.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".json"))
                    .map(n -> n.substring(0, n.length() - 5)).sorted(ReleaseServer::compareVersions).toList();
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceFirst("^[vV]", "").split("\\."), y = b.replaceFirst("^[vV]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) return d;
        }
        return a.compareTo(b);
    }

    static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceFirst("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
