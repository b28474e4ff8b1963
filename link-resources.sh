#!/usr/bin/env bash
# Links the library's resources and the sdp dimens (the res/ of the AAR Maven copies to target/aar) into
# target/residemenu.ap_ with Debian's aapt, keeping every number that R.java holds: the
# public.xml that pins them is derived here from R.java, one <public/> per constant.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/generated-res/values target/sdp
(cd target/sdp && jar xf ../aar/sdp-android.aar res)
awk 'BEGIN { print "<resources>" }
     /static final class/ { type = $5 }
     /static final int/ {
         sub(";", "", $7)
         if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", $5
         printf "    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, $5, $7
     }
     END { print "</resources>" }' src/main/java/com/special/ResideMenu/R.java > target/generated-res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/generated-res -S target/sdp/res \
    --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -F target/residemenu.ap_
