#!/usr/bin/env bash
# One-time machine setup for the Android resource step (Debian 12, amd64 or arm64).
#   aapt                  Debian's package with BOTH aapt (v1) and aapt2 (/usr/bin/aapt2, "2.19-debian",
#                         Android 10 sources); the build uses aapt2
#   android-framework-res /usr/share/android-framework-res/framework-res.apk (API 29), aapt2's -I
#   unzip                 optional: AAR unpacking is ~3x faster than with the JDK's jar tool

set -euo pipefail
SUDO=; [ "$(id -u)" -eq 0 ] || SUDO=sudo
if ! command -v aapt2 >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  $SUDO apt-get update
  $SUDO apt-get install -y aapt android-framework-res unzip
fi
aapt2 version
