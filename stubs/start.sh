#!/usr/bin/env bash
# Starts the backend stand-in (stubs/server) on 127.0.0.1, then the app under the Robolectric
# host (stubs/host), which reads commands from standard input: show, click, type, enter, pick, hold,
# draw, scroll, pull, back, shot, quit (README, Start).
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8080}
mvn -q -B -DskipTests test-compile
mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt
cp="target/test-classes:target/classes:$(cat target/test-cp.txt)"
java -cp "$cp" stubserver.StubServer "$port" &
server=$!
trap 'kill $server' EXIT
java -cp "$cp" -Dfangwa.host="http://127.0.0.1:$port" -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED stubhost.AppHost
