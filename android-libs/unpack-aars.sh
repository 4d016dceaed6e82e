#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied to $1/aars: its classes (and libs/*.jar)
# into $1/classes, the rest into $1/aar/<name>/. Rewrites what Debian's aapt v1 refuses in
# their res/, and writes $1/extra-res/values/ids.xml declaring every @id/ they reference.
set -euo pipefail
target=$1
rm -rf "$target/aar" "$target/extra-res"
mkdir -p "$target/classes" "$target/extra-res/values"
for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    [ -d "$dir/res" ] || continue
    # Folders for API 30 and newer name framework resources that framework-res (API 29) lacks.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
done
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '"@id/[A-Za-z0-9_]+"' "$target"/aar/*/res 2>/dev/null | sort -u \
        | sed -E 's#"@id/(.*)"#    <item type="id" name="\1"/>#'
    echo '</resources>'
} > "$target/extra-res/values/ids.xml"
