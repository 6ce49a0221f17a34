#!/usr/bin/env bash
# Unpacks the AARs (their classes.jar into the class path), then makes the R classes and the binary resource package (resources.ap_) with Debian's aapt, from
# src/main/res and the res of the unpacked AARs, and writes the test_config.properties through
# which Robolectric finds them. Called by exec-maven-plugin in generate-sources.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes/com/android/tools"
rm -rf "$gen"/*

for file in "$target"/aar-files/*.aar; do
    name=$(basename "$file" .aar)
    dir=$target/aars/$name
    if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$file" -d "$dir"
        # this aapt reads an id resource only in its <item type="id"> form
        [ -d "$dir/res/values" ] && sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$dir"/res/values/*.xml
        case $name in monitor) out=$target/test-classes ;; *) out=$target/classes ;; esac
        mkdir -p "$out"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qqo "$jar" -d "$out"
        done
    fi
done
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"

res=(-S "$base/src/main/res")
packages=com.prilania.fed.base:com.prilania.fed.liutopia.ab:com.prilania.fed.liutopia.db:com.prilania.fed.liutopia.imagepicker:com.prilania.fed.liutopia.pdi:com.prilania.fed.liutopia.rb:com.prilania.fed.liutopia.vl:com.prilania.fed.sdk.bootauth:com.prilania.fed.sdk.track:com.prilania.fed.sdk.ui:com.prilania.fed.ms.fastscan:com.prilania.fed.liutopia.scan
for aar in "$target"/aars/*/; do
    name=$(basename "$aar")
    case $name in monitor|constraintlayout|support-compat|dokitx) continue ;; esac
    manifest=$aar/AndroidManifest.xml
    [ -f "$manifest" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
    [ -n "$pkg" ] && packages=$packages:$pkg
    [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res+=(-S "$aar/res")
done
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
    --extra-packages "$packages" -J "$gen" -F "$target/resources.ap_"

# The first commit holds com/jalsania/base/R.java itself.
rm -f "$gen/com/jalsania/base/R.java"

cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.prilania.fed.liutopia
PROPS
