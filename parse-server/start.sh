#!/usr/bin/env bash
# Starts the Parse Server of this machine (config.json) on PostgreSQL, installing what is missing.
# Its log, with every request, goes to parse-server/server.log. Does nothing when it already runs.
set -euo pipefail
cd "$(dirname "$0")"
curl -sf http://localhost:1337/parse/health >/dev/null && exit 0

command -v pg_ctlcluster >/dev/null || { apt-get update -qq && apt-get install -y -qq postgresql >/dev/null; }
service postgresql start >/dev/null
su postgres -c "psql -qtAc \"SELECT 1 FROM pg_roles WHERE rolname='gyroscope'\"" | grep -q 1 ||
  su postgres -c "psql -qc \"CREATE ROLE gyroscope LOGIN PASSWORD 'gyroscope'\""
su postgres -c "psql -qtAc \"SELECT 1 FROM pg_database WHERE datname='gyroscope'\"" | grep -q 1 ||
  su postgres -c "createdb -O gyroscope gyroscope"

[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund --silent
nohup node_modules/.bin/parse-server config.json > server.log 2>&1 &
for _ in $(seq 60); do
  curl -sf http://localhost:1337/parse/health >/dev/null && exit 0
  sleep 1
done
echo "Parse Server did not start; see parse-server/server.log" >&2
exit 1
