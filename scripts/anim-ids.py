#!/usr/bin/env python3
"""aapt v1 can't give anim the type id the committed R classes hold (it wants attr first): the staged copies of
those R classes get aapt's anim ids, read from an R that aapt wrote."""
import glob, re
made = open('target/generated-sources/aapt/com/valvolia/storagedb/R.java', encoding='utf-8').read()
block = re.search(r'class anim \{(.*?)\n    \}', made, re.S)
ids = dict(re.findall(r'int (\w+)\s*=\s*(0x[0-9a-f]+);', block.group(1))) if block else {}
for path in glob.glob('target/staged-src/**/R.java', recursive=True):
    text = open(path, encoding='utf-8').read()
    m = re.search(r'class anim \{.*?\n    \}', text, re.S)
    if not m:
        continue
    part = re.sub(r'int (\w+) = (-?\w+);', lambda x: f'int {x.group(1)} = {ids.get(x.group(1), x.group(2))};', m.group(0))
    new = text[:m.start()] + part + text[m.end():]
    if new != text:
        import os
        os.unlink(path)  # a link to the source: write a copy
        open(path, 'w', encoding='utf-8').write(new)
