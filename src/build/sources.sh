#!/usr/bin/env bash
# generate-sources: links the sources that src/build/sources.txt lists (paths under src/main/java, or under the repo root
# for stubs/..., folders or files; a line "-path" leaves that path out) into TARGET/src, which both compilers read. Args: TARGET
set -euo pipefail
T=$1 B=$(cd "$(dirname "$0")/../.." && pwd)
J=$B/src/main/java
rm -rf "$T/src"; mkdir -p "$T/src"
grep -v '^\s*\(#\|$\)' "$B/src/build/sources.txt" | while read -r e; do
  if [[ $e == -* ]]; then rm -rf "${T:?}/src/${e#-}"; continue; fi
  d=$J; [[ $e == stubs/* ]] && { d=$B/${e%%/src/*}/src; e=${e#*/src/}; }
  (cd "$d" && find "$e" -type f \( -name '*.kt' -o -name '*.java' \)) | while read -r f; do
    mkdir -p "$T/src/$(dirname "$f")"; ln -sf "$d/$f" "$T/src/$f"
  done
done
