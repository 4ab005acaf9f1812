#!/usr/bin/env python3
"""Recomputes build/not-yet-built.txt for the checkout in the current directory.

usage: python3 build/recompute_not_yet_built.py [--fresh]
  --fresh : start from an empty list (try every file), else start from the current list.
Runs `mvn -B compile` repeatedly; each round adds the files that the Kotlin compiler or javac
reported errors in, until the build is green. Full log of the last round: target/iterate-last.log
"""
import re, subprocess, sys, os, time
ROOT = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
LIST = ROOT + '/build/not-yet-built.txt'
SRC = ROOT + '/target/src-main/'
def listed():
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')]
def write(paths):
    open(LIST, 'w').write(''.join(p + '\n' for p in sorted(set(paths))))
if '--fresh' in sys.argv:
    write([])
for i in range(60):
    t = time.time()
    p = subprocess.run(['mvn', '-B', 'compile'], cwd=ROOT, capture_output=True, text=True)
    out = p.stdout + p.stderr
    os.makedirs(ROOT + '/target', exist_ok=True)
    open(ROOT + '/target/iterate-last.log', 'w').write(out)
    bad = set()
    for m in re.finditer(r'(?:file://|\[ERROR\] )(' + re.escape(SRC) + r'[^\s:]+\.(?:kt|java))', out):
        bad.add('src/main/java/' + m.group(1)[len(SRC):])
    # javac stops at a missing class file: drop every file that names it
    for m in re.finditer(r'class file for ([\w.$]+) not found', out):
        name = m.group(1).split('$')[0].rsplit('.', 1)[-1]
        g = subprocess.run(['grep', '-rlw', name, 'src/main/java', '--include=*.java'], cwd=ROOT, capture_output=True, text=True).stdout.split()
        bad |= set(g)
    print(f'round {i}: rc={p.returncode} new-bad={len(bad - set(listed()))} {time.time()-t:.0f}s', flush=True)
    if p.returncode == 0:
        print('GREEN; listed:', len(listed()))
        break
    if not (bad - set(listed())):
        print('build fails outside src-main files; see target/iterate-last.log')
        print('\n'.join([l for l in out.splitlines() if 'ERROR' in l][:30]))
        sys.exit(1)
    write(listed() + list(bad))
