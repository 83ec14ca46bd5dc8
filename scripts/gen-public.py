#!/usr/bin/env python3
"""Writes target/generated-res/values/public.xml so that aapt gives every resource of src/main/res that a committed
R.java names the id that R.java holds; ids are declared in values so that they can be pinned."""
import glob, os, re
names, defined = {}, {}
for f in glob.glob('src/main/java/**/R.java', recursive=True):
    kind = None
    for line in open(f, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.match(r'\s*public static (?:final )?int (\w+) = (-?\w+);', line)
        if m and kind not in (None, 'styleable'):
            names[(kind, m.group(1))] = int(m.group(2), 0)
for f in glob.glob('src/main/res/*/*'):
    folder = os.path.basename(os.path.dirname(f)).split('-')[0]
    if folder == 'values':
        t = open(f, encoding='utf-8').read()
        for tag, name in re.findall(r'<(string-array|integer-array|string|color|dimen|style|attr|array|item|bool|integer|plurals)\b[^>]*?name="([^"]+)"', t):
            if tag == 'item':
                m = re.search(r'<item\b[^>]*?type="(\w+)"[^>]*?name="%s"|<item\b[^>]*?name="%s"[^>]*?type="(\w+)"' % (re.escape(name), re.escape(name)), t)
                if not m:
                    continue
                tag = m.group(1) or m.group(2)
            tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
            defined[(tag, name.replace('.', '_'))] = name
    else:
        n = os.path.basename(f).split('.')[0]
        defined[(folder, n)] = n
os.makedirs('target/generated-res/values', exist_ok=True)
ids = sorted(n for (k, n) in names if k == 'id')
out = ['<resources>']
out += [f'  <item type="id" name="{n}"/>' for n in ids]
for (k, n), v in sorted(names.items(), key=lambda x: x[1]):
    if k == 'anim':
        continue  # aapt v1 wants attr as the first type: anim keeps aapt's ids (prepare.sh puts them in the staged R)
    if k == 'id' or (k, n) in defined:
        out.append(f'  <public type="{k}" name="{defined.get((k, n), n)}" id="0x{v & 0xffffffff:08x}"/>')
out.append('</resources>')
open('target/generated-res/values/public.xml', 'w').write('\n'.join(out) + '\n')
