#!/bin/sh
# Resets a web user's password from a terminal. Run it from the directory the server runs in
# (its data directory is found the same way) after the project has been built with Maven.
# JVM options, e.g. -Drebel.ls.dataDir=..., can be given in JAVA_OPTS.
# AUTO_SERVER lets it reach the database while the server (DevServerLauncher) has it open;
# logger.root=WARN keeps the start-up log lines out of the dialogue.
DIR=$(cd "$(dirname "$0")" && pwd)
CP_FILE="$DIR/target/runtime-classpath.txt"
if [ ! -f "$CP_FILE" ]; then
  (cd "$DIR" && mvn -q dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile="$CP_FILE") || exit 1
fi
exec java -Drebel.ls.internal.dbExtraArgs=AUTO_SERVER=TRUE -Dlogger.root=WARN $JAVA_OPTS \
  -cp "$DIR/target/classes:$(cat "$CP_FILE")" com.talnolio.ls.service.PasswordResetter "$@"
