#!/usr/bin/env bash
# Maven runs this in generate-sources. The support library comes as AARs that Maven copies
# into target/aar; their classes go into the build's output and their res/ to aapt, which
# makes R (and the support library's R classes) and the resources that Robolectric loads.
set -e
root=$(cd "$(dirname "$0")" && pwd)
t=$root/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
unpack() { rm -rf "${1%.aar}" && mkdir "${1%.aar}" && (cd "${1%.aar}" && jar xf "$1"); }
for f in "$t"/aar/main/*.aar; do
    unpack "$f"
    a=${f%.aar}/
    for j in "$a"classes.jar "$a"libs/*.jar; do
        [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
    done
    [ -d "$a"res ] && res+=(-S "$a"res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a"AndroidManifest.xml)")
done
for f in "$t"/aar/test/*.aar; do
    unpack "$f"
    (cd "$t/test-classes" && jar xf "${f%.aar}/classes.jar")
done
rm -rf "$t/classes/META-INF" "$t/test-classes/META-INF"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.synetra.talscoutlite
END
