#!/usr/bin/env python3
"""Replacement for the CEA Tech API server, which can't be had here.

Serves what the app's ICeaTech calls, from the data in api-data.json:
  POST /apikre.html       (email, lang, token)               -> {"global": visit data of that client}
  POST /apikre_note.html  (produit_id, email, note, token)   -> records the note, 200 with no body
and GET /img/<name> (a placeholder image) and GET /media/<name> (a small page) for the addresses
that the data names. In the data, {base} stands for this server's address and {today+N} /
{today-N} for a date N days from today, so that a visit stays ahead or past.

Usage: python3 stubs/api_server.py [port]    (port 0 or none: a free port; the address is printed)
"""
import datetime
import json
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, 'api-data.json'), encoding='utf-8') as f:
    DATA = json.load(f)
with open(os.path.join(HERE, 'placeholder.png'), 'rb') as f:
    PLACEHOLDER = f.read()
RATINGS = {}


def fill(text, base):
    today = datetime.date.today()
    text = re.sub(r'\{today([+-]\d+)\}',
                  lambda m: (today + datetime.timedelta(days=int(m.group(1)))).isoformat(), text)
    return text.replace('{base}', base)


def client_of(email):
    for visit in DATA['clients']:
        if visit['client']['client_email'].lower() == email.lower():
            return visit
    return None


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body=b'', kind='application/json; charset=utf-8'):
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        if self.path.startswith('/img/'):
            self.answer(200, PLACEHOLDER, 'image/png')
        elif self.path.startswith('/media/'):
            name = self.path[len('/media/'):]
            self.answer(200, f'<html><body><h1>{name}</h1></body></html>'.encode(), 'text/html; charset=utf-8')
        else:
            self.answer(404)

    def do_POST(self):
        length = int(self.headers.get('Content-Length', 0))
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode('utf-8')).items()}
        if form.get('token') != DATA['token']:
            return self.answer(403, b'{"error": "bad token"}')
        visit = client_of(form.get('email', ''))
        if visit is None:
            return self.answer(404, b'{"error": "unknown address"}')
        if self.path == '/apikre.html':
            base = f'http://{self.headers.get("Host")}/'
            self.answer(200, fill(json.dumps({'global': visit}, ensure_ascii=False), base).encode('utf-8'))
        elif self.path == '/apikre_note.html':
            products = {p['produit_id'] for u in visit['demonstrateur'] for p in u.get('produits') or []}
            if form.get('produit_id') not in products or not form.get('note', '').isdigit():
                return self.answer(404, b'{"error": "unknown product"}')
            RATINGS[(form['email'], form['produit_id'])] = int(form['note'])
            print(f'rating: {form["email"]} gave {form["note"]} to product {form["produit_id"]}', flush=True)
            self.answer(200)
        else:
            self.answer(404)

    def log_message(self, fmt, *args):
        sys.stderr.write('api_server: ' + fmt % args + '\n')


if __name__ == '__main__':
    server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print(f'listening on http://127.0.0.1:{server.server_port}/', flush=True)
    server.serve_forever()
