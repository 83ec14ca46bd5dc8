#!/usr/bin/env python3
"""Edits unpacked AAR res dirs once (stamp .fixed) so that aapt v1 reads what aapt2 wrote."""
import os, re, sys, glob
for aar in glob.glob(os.path.join(sys.argv[1], '*')):
    res = os.path.join(aar, 'res')
    if not os.path.isdir(res) or os.path.exists(os.path.join(aar, '.fixed')):
        continue
    macros, declared, used = {}, set(), set()
    for f in glob.glob(res + '/values*/*.xml'):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for f in glob.glob(res + '/*/*.xml'):
        t = open(f, encoding='utf-8').read()
        o = t
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', t)
        t = t.replace('<attr name="android:lStar"/>', '')  # API 31: prepare.sh adds its R field back
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
        t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
        if t != o:
            open(f, 'w', encoding='utf-8').write(t)
        declared.update(re.findall(r'type="id" name="([\w.]+)"', t))
        used.update(re.findall(r'@id/([\w.]+)', t))
    missing = sorted(used - declared)
    if missing:
        os.makedirs(res + '/values', exist_ok=True)
        open(res + '/values/aapt1-ids.xml', 'w').write('<resources>\n' + ''.join(
            f'  <item type="id" name="{i}"/>\n' for i in missing) + '</resources>\n')
    open(os.path.join(aar, '.fixed'), 'w').close()
