#!/usr/bin/env bash
# unpack-aars.sh SRC DEST: unpack each SRC/*.aar into DEST/<name>/ (the dependency plugin has no 'aar' unarchiver)
set -euo pipefail
mkdir -p "$2"; shopt -s nullglob
for f in "$1"/*.aar; do
  out="$2/$(basename "$f" .aar)"
  [ -f "$out/.stamp" ] && [ "$out/.stamp" -nt "$f" ] && continue
  rm -rf "$out"; mkdir -p "$out"
  if command -v unzip >/dev/null; then unzip -q -o "$f" -d "$out"
  else abs=$(cd "$(dirname "$f")" && pwd)/$(basename "$f"); (cd "$out" && jar xf "$abs"); fi
  touch "$out/.stamp"
done
