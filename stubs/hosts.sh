#!/usr/bin/env bash
# The hosts every program and test needs, on localhost (run as root on Debian; idempotent):
# MariaDB on 3306 (databases search and bi, user search/search), RabbitMQ on 5672 guest/guest with the
# management plugin on 15672, Elasticsearch 7.10.2 on 127.0.0.1:9200 (through es/es.sh).
# Installs what is missing with apt-get, starts each in the background and waits until it answers.
# Usage: hosts.sh [start] | hosts.sh stop
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)

wait_for() { # name, command
    for _ in $(seq 180); do
        if eval "$2" >/dev/null 2>&1; then echo "$1 is up"; return 0; fi
        sleep 1
    done
    echo "$1 did not come up" >&2; return 1
}

if [ "${1:-start}" = stop ]; then
    bash "$here/es/es.sh" stop
    service rabbitmq-server stop || true
    service mariadb stop || true
    exit 0
fi

if ! dpkg -s mariadb-server rabbitmq-server curl >/dev/null 2>&1; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server rabbitmq-server curl
fi

# MariaDB
mariadb -e 'select 1' >/dev/null 2>&1 || service mariadb start
wait_for MariaDB "mariadb -e 'select 1'"
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS search DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS bi DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'search'@'localhost' IDENTIFIED BY 'search';
CREATE USER IF NOT EXISTS 'search'@'127.0.0.1' IDENTIFIED BY 'search';
GRANT ALL PRIVILEGES ON search.* TO 'search'@'localhost', 'search'@'127.0.0.1';
GRANT ALL PRIVILEGES ON bi.* TO 'search'@'localhost', 'search'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL

# RabbitMQ with its management plugin
rabbitmq-plugins --offline enable rabbitmq_management >/dev/null
rabbitmqctl -q status >/dev/null 2>&1 || service rabbitmq-server start
wait_for "RabbitMQ AMQP" "bash -c 'exec 3<>/dev/tcp/127.0.0.1/5672'"
wait_for "RabbitMQ management" "curl -sf -u guest:guest http://127.0.0.1:15672/api/overview"

# Elasticsearch
bash "$here/es/es.sh" start
wait_for Elasticsearch "curl -sf http://127.0.0.1:9200"
