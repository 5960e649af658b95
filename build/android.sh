#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aars: its classes reach target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars
mkdir -p target/classes
for aar in "$aars"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$aars/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes -x "META-INF/*"; fi
done
