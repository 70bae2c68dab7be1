#!/usr/bin/env python3
"""Stand-in for the servers Pit Log talks to, for tests and tries on this machine.

Not the real service: a small working replacement written from the app's own client code.
  POST /v1/sync      the car sync (data/PitSync.kt, data/SyncPayload.kt): one store per
                     8-digit Bearer token, rows kept by syncId, last writer wins, tombstones kept.
  GET  /v1/release   the posted release: the highest <versionCode>.apk in --releases.
  GET  /v1/forecast  current weather in the shape of Open-Meteo's answer, from the nearest row
                     of --weather (latitude,longitude,temperature_f,weather_code).

    python3 stubs/pit_server.py --port 8787 [--releases DIR] [--weather stubs/weather.csv]
"""
import argparse
import csv
import json
import math
import os
import re
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

KINDS = ("nights", "runs", "sheets")
LOCK = threading.Lock()
STORES = {}


def new_store():
    return {"rev": 0, "profile": None, "nights": {}, "runs": {}, "sheets": {}}


def sync(store, body):
    """Stores what the phone sent and answers with what it has not seen since its rev."""
    since = int(body.get("rev") or 0)
    accepted = []
    for kind in KINDS:
        rows = store[kind]
        for row in body.get(kind) or []:
            sync_id = row.get("syncId") or ""
            if not sync_id:
                continue
            stored = rows.get(sync_id)
            if stored is None or int(row.get("updatedAt") or 0) >= int(stored[0].get("updatedAt") or 0):
                store["rev"] += 1
                rows[sync_id] = (row, store["rev"])
                accepted.append(sync_id)
    profile = body.get("profile")
    if isinstance(profile, dict):
        stored = store["profile"]
        if stored is None or int(profile.get("updatedAt") or 0) > int(stored.get("updatedAt") or 0):
            store["profile"] = profile
            store["rev"] += 1
    answer = {"rev": store["rev"], "accepted": accepted, "profile": store["profile"]}
    for kind in KINDS:
        answer[kind] = [row for row, rev in store[kind].values() if rev > since]
    # Each run comes with its night, so the phone can file it.
    sent = {night["syncId"] for night in answer["nights"]}
    for run in answer["runs"]:
        parent = store["nights"].get(run.get("nightSyncId"))
        if parent and parent[0]["syncId"] not in sent:
            answer["nights"].append(parent[0])
            sent.add(parent[0]["syncId"])
    return answer


def latest_release(folder):
    best = None
    for name in os.listdir(folder or "."):
        match = re.fullmatch(r"(\d+)\.apk", name)
        if folder and match and (best is None or int(match.group(1)) > best):
            best = int(match.group(1))
    return best


def forecast(rows, query):
    lat = float(query["latitude"][0])
    lon = float(query["longitude"][0])
    row = min(rows, key=lambda r: math.hypot(r[0] - lat, r[1] - lon))
    fahrenheit = query.get("temperature_unit", ["celsius"])[0] == "fahrenheit"
    temp = row[2] if fahrenheit else round((row[2] - 32) * 5 / 9, 1)
    return {
        "latitude": row[0],
        "longitude": row[1],
        "current_units": {"temperature_2m": "°F" if fahrenheit else "°C", "weather_code": "wmo code"},
        "current": {"temperature_2m": temp, "weather_code": row[3]},
    }


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, payload, content_type="application/json"):
        data = payload if isinstance(payload, bytes) else json.dumps(payload).encode()
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        if self.path != "/v1/sync":
            return self.answer(404, {"error": "No such place on this server."})
        token = self.headers.get("Authorization", "").removeprefix("Bearer ").strip()
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length)
        if not re.fullmatch(r"\d{8}", token):
            return self.answer(401, {"error": "The token was refused."})
        try:
            body = json.loads(raw.decode("utf-8"))
            if not isinstance(body, dict):
                raise ValueError("not an object")
        except ValueError:
            return self.answer(400, {"error": "The server couldn't read that sync."})
        with LOCK:
            result = sync(STORES.setdefault(token, new_store()), body)
        self.answer(200, result)

    def do_GET(self):
        url = urlparse(self.path)
        if url.path == "/v1/forecast":
            if not self.server.weather:
                return self.answer(503, {"error": True, "reason": "No weather table."})
            try:
                return self.answer(200, forecast(self.server.weather, parse_qs(url.query)))
            except (KeyError, ValueError):
                return self.answer(400, {"error": True, "reason": "Give latitude and longitude."})
        if url.path == "/v1/release":
            code = latest_release(self.server.releases)
            if code is None:
                return self.answer(404, {"error": "No release is posted."})
            return self.answer(200, {"versionCode": code, "apkUrl": f"/v1/release/{code}.apk"})
        match = re.fullmatch(r"/v1/release/(\d+)\.apk", url.path)
        if match and self.server.releases:
            path = os.path.join(self.server.releases, f"{match.group(1)}.apk")
            if os.path.isfile(path):
                with open(path, "rb") as apk:
                    return self.answer(200, apk.read(), "application/vnd.android.package-archive")
        self.answer(404, {"error": "No such place on this server."})

    def log_message(self, *args):
        pass


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, required=True)
    parser.add_argument("--releases", help="folder of <versionCode>.apk files to post")
    parser.add_argument("--weather", default=os.path.join(os.path.dirname(__file__), "weather.csv"))
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.releases = args.releases
    server.weather = []
    if args.weather and os.path.isfile(args.weather):
        with open(args.weather, newline="") as table:
            server.weather = [(float(r["latitude"]), float(r["longitude"]), float(r["temperature_f"]), int(r["weather_code"]))
                              for r in csv.DictReader(table)]
    print(f"Pit Log stand-in server on http://127.0.0.1:{server.server_address[1]}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
