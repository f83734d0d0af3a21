#!/usr/bin/env bash
# Run by pom.xml at generate-sources (no Gradle, no Android SDK): puts the AndroidX AARs' classes on
# Maven's class paths, writes the chat settings as strings, and makes R and the resource apk with aapt.
set -euo pipefail
T=$PWD/target D=$PWD/target/deps
c=androidx.compose l=androidx.lifecycle:lifecycle
main=(androidx.activity:activity{,-ktx,-compose}:1.9.3 androidx.annotation:annotation-experimental:1.4.1
  androidx.arch.core:core-runtime:2.2.0 androidx.autofill:autofill:1.0.0 $c.material3:material3-android:1.3.1
  $c.animation:animation{,-core}-android:1.7.6 $c.foundation:foundation{,-layout}-android:1.7.6
  $c.material:material-{icons-core,ripple}-android:1.7.6 $c.runtime:runtime{,-saveable}-android:1.7.6
  $c.ui:ui{,-geometry,-graphics,-text,-unit,-util}-android:1.7.6 androidx.core:core{,-ktx}:1.13.1
  androidx.customview:customview-poolingcontainer:1.0.0 androidx.emoji2:emoji2:1.3.0
  androidx.graphics:graphics-path:1.0.1 androidx.interpolator:interpolator:1.0.0
  $l-{livedata-core,process,viewmodel-ktx,viewmodel-savedstate}:2.8.7
  $l-{runtime,runtime-compose,runtime-ktx,viewmodel,viewmodel-compose}-android:2.8.7
  androidx.profileinstaller:profileinstaller:1.3.1 androidx.savedstate:savedstate{,-ktx}:1.2.1
  androidx.startup:startup-runtime:1.1.1 androidx.tracing:tracing:1.1.0
  androidx.versionedparcelable:versionedparcelable:1.1.1 androidx.annotation:annotation-jvm:1.8.1:jar
  androidx.arch.core:core-common:2.2.0:jar androidx.collection:collection-jvm:1.4.4:jar
  androidx.concurrent:concurrent-futures:1.2.0:jar $l-common-jvm:2.8.7:jar org.jetbrains.kotlin:kotlin-stdlib:2.2.21:jar
  org.jetbrains.kotlinx:kotlinx-coroutines-{android,core-jvm}:1.8.1:jar)
test=($c.ui:ui-test{,-junit4}-android:1.7.6 androidx.test:{core,runner}:1.7.0 androidx.test:monitor:1.8.0
  androidx.test.espresso:espresso-{core,idling-resource}:3.7.0 androidx.test.ext:junit:1.3.0
  androidx.test.services:storage:1.6.0 org.jetbrains.kotlinx:kotlinx-coroutines-test-jvm:1.8.1:jar
  org.hamcrest:hamcrest-library:1.3:jar javax.inject:javax.inject:1:jar)
res=() pkgs=()
for set in main test; do
  declare -n list=$set
  mkdir -p $D/$set
  { echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>$set</artifactId><version>1</version><dependencies>"
    for d in "${list[@]}"; do IFS=: read g a v t <<<"$d"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-aar}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done; echo "</dependencies></project>"; } > $D/$set/pom.xml
  mvn -q -B -f $D/$set/pom.xml dependency:copy-dependencies
  out=$T/classes; [ $set = test ] && out=$T/test-classes
  for f in $D/$set/target/dependency/*.[aj]ar; do
    case $f in *.jar) unzip -qo $f -d $out; continue;; esac
    x=${f%.aar}; unzip -qo $f -d $x
    [ -f $x/classes.jar ] && unzip -qo $x/classes.jar -d $out
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml))
    [ -d $x/res ] || continue
    res+=(-S $x/res)
    find $x/res -path '*/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)" */>#<item name="\1" type="id"/>#g' \
      -e 's#<attr name="android:lStar" */>#<attr format="float" name="android_lStar"/>#g' {} +
  done
done
mkdir -p $T/settings/values $T/r $T/test-classes/com/android/tools
cat > $T/settings/values/settings.xml <<X
<resources><string name="chat_api_url">$1</string><string name="chat_api_model">$2</string><string name="chat_api_key">${3:-}</string></resources>
X
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res -S $T/settings \
  "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $T/r -F $T/resources.ap_ \
  --extra-packages $(IFS=:; echo "${pkgs[*]}")
javac -nowarn -d $T/classes $(find $T/r -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.allator.app\n' \
  $T/resources.ap_ $PWD/src/main/AndroidManifest.xml > $T/test-classes/com/android/tools/test_config.properties
