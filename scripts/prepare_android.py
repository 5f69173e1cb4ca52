#!/usr/bin/env python3
"""Build step run by Maven in generate-sources: puts the AARs' classes on the class path, makes R
with Debian's aapt and writes the resource config that Robolectric reads.

usage: prepare_android.py BUILD_DIR
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.example.dzh.smalltown"


def unpack(aar_dir, classes_dir, res_root):
    packages, res_dirs = [], []
    if not os.path.isdir(aar_dir):
        return packages, res_dirs
    os.makedirs(classes_dir, exist_ok=True)
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(res_root, name[:-4])
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            aar.extractall(out)
        jar = os.path.join(out, "classes.jar")
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as classes:
                classes.extractall(classes_dir)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    return packages, res_dirs


def main():
    build = os.path.abspath(sys.argv[1])
    base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
    packages, res_dirs = unpack(os.path.join(build, "aars"), os.path.join(build, "classes"),
                                os.path.join(build, "aar-unpacked"))
    unpack(os.path.join(build, "test-aars"), os.path.join(build, "test-classes"),
           os.path.join(build, "aar-unpacked-test"))
    gen = os.path.join(build, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(build, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", os.path.join(base, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk]
    if packages:
        cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    config = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, manifest, PACKAGE))


if __name__ == "__main__":
    main()
