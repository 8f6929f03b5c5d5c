#!/usr/bin/env python3
"""Prepares lib/ for the Maven build (run from the project's root before mvn).

Maven puts no AAR on a class path. This fetches the Android libraries that
tools/android-libs.xml lists, each without its dependencies, and writes:
- lib/android-libs.jar: their classes, with the R classes of the app and of every library;
- lib/resources.ap_: the app's and the libraries' resources, compiled by Debian's aapt;
- lib/test-config/com/android/tools/test_config.properties: tells Robolectric where they are.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIB = os.path.join(ROOT, "lib")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def version_key(name):
    """Sorts file names so that the higher version of an artifact comes first."""
    m = re.match(r"(.*?)-(\d[\w.\-]*)\.(aar|jar)$", name)
    base, ver = (m.group(1), m.group(2)) if m else (name, "")
    return base.removesuffix("-android").removesuffix("-jvm"), [-int(p) if p.isdigit() else 0 for p in re.split(r"[.\-]", ver)]


def main():
    raw, res_root, gen = (os.path.join(LIB, d) for d in ("raw", "res", "gen"))
    for d in (raw, res_root, gen):
        shutil.rmtree(d, ignore_errors=True)
    subprocess.run(["mvn", "-q", "-f", os.path.join(ROOT, "tools", "android-libs.xml"),
                    "dependency:copy-dependencies", "-DoutputDirectory=" + raw], check=True)
    seen, packages, res_dirs = set(), [], []
    merged = zipfile.ZipFile(os.path.join(LIB, "android-libs.jar"), "w", zipfile.ZIP_DEFLATED)

    def add_jar(data_file):
        with zipfile.ZipFile(data_file) as jar:
            for entry in jar.infolist():
                # .kotlin_module files let Kotlin code see the libraries' top-level functions.
                if entry.filename.endswith((".class", ".kotlin_module")) and entry.filename not in seen:
                    seen.add(entry.filename)
                    merged.writestr(entry.filename, jar.read(entry))

    for name in sorted(os.listdir(raw), key=version_key):
        path = os.path.join(raw, name)
        if name.endswith(".jar"):
            add_jar(path)
            continue
        with zipfile.ZipFile(path) as aar:
            names = aar.namelist()
            for inner in [n for n in names if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]:
                tmp = os.path.join(LIB, "inner.jar")
                with open(tmp, "wb") as f:
                    f.write(aar.read(inner))
                add_jar(tmp)
                os.remove(tmp)
            package = re.search(r'package="([^"]+)"', aar.read("AndroidManifest.xml").decode()).group(1)
            if package not in packages:
                packages.append(package)
            res_files = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if not res_files:
                continue
            target = os.path.join(res_root, name[:-4])
            for n in res_files:
                out = os.path.join(target, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = aar.read(n)
                if n.endswith(".xml"):
                    # aapt knows <item type="id">, not <id>, and its API 29 framework lacks android:lStar.
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', data.decode())
                    data = "\n".join(l for l in text.split("\n") if "android:lStar" not in l).encode()
                with open(out, "wb") as f:
                    f.write(data)
            res_dirs.append(os.path.join(target, "res"))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen,
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(packages), "-F", os.path.join(LIB, "resources.ap_")]
    os.makedirs(gen)
    subprocess.run(cmd, check=True)
    classes = os.path.join(LIB, "r-classes")
    shutil.rmtree(classes, ignore_errors=True)
    sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
    subprocess.run(["javac", "-nowarn", "-d", classes] + sources, check=True)
    for d, _, fs in os.walk(classes):
        for f in fs:
            p = os.path.join(d, f)
            merged.write(p, os.path.relpath(p, classes))
    merged.close()
    config = os.path.join(LIB, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=off.kys.backtalk\n"
                % (os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), os.path.join(LIB, "resources.ap_")))


if __name__ == "__main__":
    sys.exit(main())
