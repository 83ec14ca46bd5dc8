#!/usr/bin/env python3
"""Links src/main/java into target/staged-src, less the files that build-excludes.txt names: globs, one a line,
the last that matches wins, and a leading ! takes a file back in."""
import fnmatch, os, shutil
src, dst = 'src/main/java', 'target/staged-src'
pats = [l.strip() for l in open('build-excludes.txt') if l.strip() and not l.startswith('#')]
shutil.rmtree(dst, ignore_errors=True)
kept = left = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        out = False
        for p in pats:
            if fnmatch.fnmatch(rel, p.lstrip('!')):
                out = not p.startswith('!')
        if out:
            left += 1
            continue
        os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
        os.link(os.path.join(src, rel), os.path.join(dst, rel))
        kept += 1
print(f'staged {kept} source files, {left} left out by build-excludes.txt')
