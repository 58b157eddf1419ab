#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks every AAR that maven-dependency-plugin copied to target/aar-files (classes.jar into target/classes, res/ into
target/aar/<name>/res with the three fixes that Debian's aapt v1 needs), then runs aapt against
Debian's framework-res.apk to make R.java for the app and for every library package, and the
resource apk that Robolectric reads. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.abspath(__file__))
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'curs.auto.examen.com.autocurs'


def fix_res(src, dst):
    for dirpath, _, files in os.walk(src):
        out = os.path.join(dst, os.path.relpath(dirpath, src))
        os.makedirs(out, exist_ok=True)
        for name in files:
            with open(os.path.join(dirpath, name), 'rb') as f:
                data = f.read()
            if name.endswith('.xml'):
                text = data.decode('utf-8')
                text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr\s[^>]*?)\s*format="[^"]*"([^>]*name="android:[^"]*")', r'\1\2', text)
                text = re.sub(r'(<attr\s[^>]*name="android:[^"]*"[^>]*?)\s*format="[^"]*"', r'\1', text)
                if os.path.basename(dirpath).startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            with open(os.path.join(out, name), 'wb') as f:
                f.write(data)


def main():
    aars = os.path.join(TARGET, 'aar-files')
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(os.path.join(aars, p) for p in os.listdir(aars)):
        name = os.path.basename(aar)[:-4]
        base = os.path.join(TARGET, 'aar', name)
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            if not os.path.isdir(base):
                names = z.namelist()
                if 'classes.jar' in names:
                    z.extract('classes.jar', base)
                    with zipfile.ZipFile(os.path.join(base, 'classes.jar')) as jar:
                        jar.extractall(classes, [n for n in jar.namelist() if n.endswith(('.class', '.kotlin_module'))])
                if any(n.startswith('res/') for n in names):
                    z.extractall(os.path.join(base, 'raw'), [n for n in names if n.startswith('res/')])
                    fix_res(os.path.join(base, 'raw', 'res'), os.path.join(base, 'res'))
                os.makedirs(base, exist_ok=True)
        if os.path.isdir(os.path.join(base, 'res')):
            res_dirs.append(os.path.join(base, 'res'))
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-A', os.path.join(ROOT, 'src/main/assets'),
            '--extra-packages', ':'.join(p for p in dict.fromkeys(packages) if p != APP_PACKAGE),
            '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src/main/assets'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
