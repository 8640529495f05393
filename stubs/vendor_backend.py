#!/usr/bin/env python3
"""Stand-in for the maker's backends that cannot be reached from here (Python 3 stdlib only).

It is an HTTP server that the license server's JVM uses as its HTTP proxy, so requests for the
*.northwind.example hosts arrive here with absolute URLs:

  python3 stubs/vendor_backend.py <port> <data-dir>
  java ... -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port> ...

- update[-staging].northwind.example (registration): always refuses with the JSON error the
  server expects (content type "application/json; charset=utf8", {"revalidate":[{"message":..}]}).
- stats.northwind.example (usage reporting): stores each JSON report, answers 200.
- support.northwind.example (support tickets): stores the multipart upload (files and fields),
  answers 200.
- mail.northwind.example (hosted mail): 401 without auth_key, 405 for a missing or unknown type,
  406 without admin_email (except for ping); otherwise stores the message and answers 200.

Every request is recorded as one JSON line in <data-dir>/received.jsonl (uploaded files are saved
beside it); GET http://127.0.0.1:<port>/__received lists the records as a JSON array.
"""
import email
import json
import os
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

MAIL_TYPES = ("seats_exhausted", "seats_soon", "token", "ping")
DATA_DIR = "."
LOCK = threading.Lock()


def record(entry):
    entry["time"] = time.strftime("%Y-%m-%dT%H:%M:%S")
    with LOCK, open(os.path.join(DATA_DIR, "received.jsonl"), "a", encoding="utf-8") as out:
        out.write(json.dumps(entry) + "\n")


def read_records():
    path = os.path.join(DATA_DIR, "received.jsonl")
    if not os.path.exists(path):
        return []
    with LOCK, open(path, encoding="utf-8") as lines:
        return [json.loads(line) for line in lines if line.strip()]


def parse_multipart(content_type, body):
    """Saves each file part in DATA_DIR and returns (fields, files)."""
    message = email.message_from_bytes(b"Content-Type: " + content_type.encode() + b"\r\n\r\n" + body)
    fields, files = {}, []
    for part in message.get_payload() if message.is_multipart() else []:
        name = part.get_param("name", header="content-disposition")
        data = part.get_payload(decode=True) or b""
        if part.get_filename():
            path = os.path.join(DATA_DIR, "upload-%d-%s" % (time.time_ns(), os.path.basename(part.get_filename())))
            with open(path, "wb") as out:
                out.write(data)
            files.append({"field": name, "filename": part.get_filename(), "path": path, "size": len(data)})
        else:
            fields[name] = data.decode("utf-8", "replace")
    return fields, files


class Handler(BaseHTTPRequestHandler):

    def answer(self, status, body=b"", content_type="text/plain"):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def read_body(self):
        if self.headers.get("Transfer-Encoding", "").lower() != "chunked":
            return self.rfile.read(int(self.headers.get("Content-Length") or 0))
        body = b""
        while True:
            size = int(self.rfile.readline().split(b";")[0], 16)
            chunk = self.rfile.read(size)
            self.rfile.readline()
            if size == 0:
                return body
            body += chunk

    def handle_any(self):
        url = urlsplit(self.path)
        host = (url.hostname or self.headers.get("Host", "")).split(":")[0].lower()
        body = self.read_body()
        content_type = self.headers.get("Content-Type", "")
        entry = {"host": host, "method": self.command, "path": url.path, "query": parse_qs(url.query)}

        if host in ("update.northwind.example", "update-staging.northwind.example"):
            record(dict(entry, service="registration"))
            refusal = {"revalidate": [{"message": "Registration is not available from this stand-in."}]}
            self.answer(200, json.dumps(refusal).encode(), "application/json; charset=utf8")
        elif host == "stats.northwind.example":
            try:
                report = json.loads(body.decode("utf-8"), parse_constant=str)
            except ValueError:
                return self.answer(400, b"not JSON")
            record(dict(entry, service="reporting", report=report))
            self.answer(200, b"{}", "application/json")
        elif host == "support.northwind.example":
            fields, files = parse_multipart(content_type, body)
            record(dict(entry, service="support", fields=fields, files=files))
            self.answer(200, b"{}", "application/json")
        elif host == "mail.northwind.example":
            form = {k: v[0] for k, v in parse_qs(body.decode("utf-8")).items()}
            if not form.get("auth_key"):
                return self.answer(401, b"missing auth_key")
            if form.get("type") not in MAIL_TYPES:
                return self.answer(405, b"missing or unknown type")
            if form["type"] != "ping" and not form.get("admin_email"):
                return self.answer(406, b"missing admin_email")
            record(dict(entry, service="mail", form=form))
            self.answer(200, b"OK")
        elif url.path == "/__received" and self.command == "GET":
            self.answer(200, json.dumps(read_records()).encode(), "application/json")
        else:
            self.answer(502, ("no stand-in for host %s" % host).encode())

    do_GET = do_POST = do_PUT = handle_any


if __name__ == "__main__":
    if len(sys.argv) != 3:
        sys.exit("usage: vendor_backend.py <port> <data-dir>")
    DATA_DIR = sys.argv[2]
    os.makedirs(DATA_DIR, exist_ok=True)
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
