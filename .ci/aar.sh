#!/bin/sh
# Maven runs this (generate-sources, from the project folder) after copying every AAR dependency to
# target/aars. It puts the AARs' classes into target/classes (where javac and surefire look), links all
# resources with Debian's aapt (API 29) into target/app.ap_, compiles R for the app and each library
# package (the stand-ins' packages of stubs/ too), and writes the config from which Robolectric loads that resource APK.
set -e
T=target; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "aar.sh: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf $T/aar $T/r; mkdir -p $T/aar $T/r $T/classes $T/test-classes/com/android/tools $T/ids/values
RES="-S src/main/res -S stubs/res"; PKGS="com.viterbi.common com.zy.devicelibrary com.kwad.sdk"
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename $f .aar); unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d $d/res ]; then  # aapt1 knows no <id> tag, nor a format on an android: attr
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    RES="$RES -S $d/res"; fi
  PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
# aapt1 wants an id declared before a layout refers to it as @id/x: declare every @+id up front
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res stubs/res $T/aar/*/res | sort -u |
  sed 's#@+id/\(.*\)#<item type="id" name="\1"/>#'; echo '</resources>'; } > $T/ids/values/ids.xml
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -S $T/ids $A -I $FW -J $T/r -F $T/app.ap_
# Each library's R: empty subclasses of the app's R (its nested classes made non-final); javac and
# the JVM find R.id.x etc. in the superclass. (aapt --extra-packages would compile ~45 full copies.)
AR=$T/r/$(echo $APP | tr . /)/R.java; sed -i 's/public static final class/public static class/' $AR
TYPES=$(sed -n 's/.*public static class \([a-z]*\).*/\1/p' $AR)
for p in $(echo $PKGS | tr ' ' '\n' | sort -u | grep -vx $APP); do
  f=$T/r/$(echo $p | tr . /)/R.java; mkdir -p ${f%/R.java}
  { echo "package $p; public final class R {"; for c in $TYPES; do
    echo "public static final class $c extends $APP.R.$c {}"; done; echo "}"; } > $f
done
javac -nowarn -d $T/classes $(find $T/r -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP
P
