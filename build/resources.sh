#!/bin/bash
# Extracts the AARs' classes, runs aapt over the app's and the AARs' resources, and writes the
# resource table that Robolectric loads.
set -e
T=$PWD/target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-x
S=(); P=()
unpack() { # aar, classes dir
  local x=$T/aar-x/$(basename $1 .aar)
  mkdir -p $x && (cd $x && unzip -qo $1)
  [ -f $x/classes.jar ] && (cd $2 && unzip -qo $x/classes.jar -x 'META-INF/*' || [ $? = 11 ])
  X=$x
}
for a in $T/aar/*.aar; do
  unpack $a $T/classes
  # androidx AARs (brought by Play services) repeat the support library's resources in another
  # format: only their package names are kept, so that their R classes hold the merged ids.
  [ -d $X/res ] && [[ $(basename $a) != androidx.* ]] && S+=(-S $X/res)
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $X/AndroidManifest.xml))
done
for a in $T/test-aar/*.aar; do unpack $a $T/test-classes; done
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.renlano.ar.android
EOT
