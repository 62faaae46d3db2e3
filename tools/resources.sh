#!/usr/bin/env bash
# Build step (called by the pom at generate-sources): puts each unpacked AAR's classes on the class path
# and runs Debian's aapt over the app's resources and the AARs' resources, making R and the resource
# package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/res $T/aar
for aar in $T/aar-files/*.aar; do
    dir=$T/aar/$(basename "$aar" .aar)
    [ -d "$dir" ] || unzip -qqo "$aar" -d "$dir" -x 'jni/*' 'aidl/*'
done
for jar in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    stamp=$T/aar/.$(echo "$jar" | tr / _).done
    [ "$stamp" -nt "$jar" ] && continue
    unzip -qqo "$jar" -d $T/classes -x 'META-INF/*' || [ $? -eq 11 ]
    touch "$stamp"
done
mkdir -p $T/native
for lib in live-openh264 QuCore-ThirdParty QuCore; do
    [ -f $T/native/lib$lib.so ] || cc -shared -fPIC -o $T/native/lib$lib.so stubs/native/aliyun.c
done
packages=()
resdirs=()
for dir in $T/aar/*/; do
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/res/resources.ap_
