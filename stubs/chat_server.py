#!/usr/bin/env python3
"""Stand-in for the OpenAI-style chat-completions service: python3 stubs/chat_server.py PORT
(on 127.0.0.1). POST /v1/chat/completions replies in the persona's voice, with her name and a pet
name from the system message, taking up the user's last message; an unreadable body gets 400."""
import json
import re
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != "/v1/chat/completions":
            return self.send_error(404)
        try:
            messages = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))))["messages"]
            persona = next(m["content"] for m in messages if m["role"] == "system")
            last = [m["content"] for m in messages if m["role"] == "user"][-1]
        except (ValueError, KeyError, TypeError, IndexError, StopIteration):
            return self.send_error(400)
        name = re.search(r"\bTu (\w+) hai", persona)
        pets = re.findall(r"'([^']+)'", persona) or ["jaan"]
        pet = pets[len(messages) % len(pets)]
        reply = f"Aww {pet}, {name.group(1) if name else 'main'} ko tumhara \"{last}\" sunke bahut achha laga 🥰"
        body = json.dumps({"choices": [{"message": {"role": "assistant", "content": reply}}]}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
