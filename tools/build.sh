#!/usr/bin/env bash
# Installs Debian's aapt and framework resources when missing (refreshing the package lists first),
# prepares lib/ and runs Maven with the given goals (default: test).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  apt-get install -y aapt android-framework-res
fi
python3 tools/android_libs.py
mvn -q "${@:-test}"
