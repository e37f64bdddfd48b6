#!/usr/bin/env bash
# The start: builds, then runs the app (RunApp) with this shell's standard input. Usage: ./run-app.sh [tiko://link]
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile exec:exec@run-app-classpath </dev/null
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -classpath "$(cat target/run-app.classpath)" \
  com.selmetix.tikoplayer.RunApp "$@"
