#!/bin/bash
# Unpacks the AAR dependencies (Maven puts none on a classpath) and makes R and the resources apk with aapt.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/classes $T/test-classes $T/r
mkdir -p $T/aar $T/classes $T/test-classes $T/r
res=()
pkgs=com.mr.baselib
unpack() {
    local d=$T/aar/$(basename "$1" .aar)
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
}
main=$(cat $T/aar-main.txt)
for a in ${main//:/ }; do unpack "$a" $T/classes; done
for a in $(tr : ' ' < $T/aar-test.txt); do
    if [[ ":$main:" != *":$a:"* ]]; then unpack "$a" $T/test-classes; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -J $T/r --extra-packages "$pkgs" -F $T/resources.apk
