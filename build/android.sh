#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aars (its classes reach target/classes), then runs
# one aapt over the res/ of the library, the example and each AAR (and the library's assets/): it writes all R classes
# and the resource package that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
aars=target/aars
mkdir -p target/classes
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
res=() pkgs=() assets=
for aar in "$aars"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$aars/$name"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes -x "META-INF/*"; fi
    [ -f "$dir/AndroidManifest.xml" ] && pkgs+=("$(pkg "$dir/AndroidManifest.xml")")
    # these repeat the enum attributes of core-1.0.0 and coordinatorlayout-1.0.0: aapt takes one of each
    case "$name" in support-compat-28*|coordinatorlayout-28*) continue ;; esac
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
# the app's manifest (the example's) is the one Robolectric reads
main=example/src/main/AndroidManifest.xml
for manifest in src/main/AndroidManifest.xml "$main"; do
    pkgs+=("$(pkg "$manifest")")
    res+=(-S "$(dirname "$manifest")/res")
done
# the library's code also reads its resources through these R packages
pkgs+=(com.tuya.smart.download com.tuya.smart.uiadapter)
assets=src/main/assets
gen=target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$main" "${res[@]}" ${assets:+-A "$assets"} \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
config=target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/$main
android_resource_apk=$root/target/resources.ap_
android_custom_package=$(pkg "$main")
${assets:+android_merged_assets=$root/$assets}
PROPS
