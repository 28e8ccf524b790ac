#!/usr/bin/env python3
"""Stand-in for the grocery shop's HTTP backend, for tests and local runs.

The real shop server is not available; this small server plays its part on
loopback only.  It serves the catalogue from shop_data.json (next to this
script, or the file named by the SHOP_DATA environment variable), really
filters and joins that data, and keeps posted orders and devices in memory.

Run:   python3 stubs/backend/shop_backend.py [PORT]     (default 8080, 0 = any free port)

Stdout (one line each, flushed; tests read it):
    listening on http://127.0.0.1:<port>/          (always the first line)
    REQUEST <METHOD> <path> <raw body text, or empty>
    ORDER <stored order as compact JSON>
    STATUS <orderid> <payment_status>   /   STATUS-UNKNOWN <orderid>
    DEVICE <posted device as compact JSON>

Standard library only.
"""
import hashlib
import json
import os
import struct
import sys
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA_PATH = os.environ.get("SHOP_DATA") or os.path.join(
    os.path.dirname(os.path.abspath(__file__)), "shop_data.json")
with open(DATA_PATH, encoding="utf-8") as f:
    DATA = json.load(f)

ORDERS = {}    # orderid -> stored order
DEVICES = {}   # FCM_Token -> stored device
STATE_LOCK = threading.Lock()
PRINT_LOCK = threading.Lock()

IMAGE_KEYS = ("img_url", "category_image", "bannerurl")
PRODUCT_KEYS = ("sno", "product_name", "preparation_time", "img_url", "sub_category",
                "category_image", "status", "clean", "demoamt", "main_category", "price")


def log(line):
    with PRINT_LOCK:
        print(line, flush=True)


def compact(obj):
    return json.dumps(obj, separators=(",", ":"), ensure_ascii=False)


def product_out(p):
    """A product as the app expects it: exactly the product keys, all strings."""
    return {k: str(p.get(k, "")) for k in PRODUCT_KEYS}


def absolute_images(obj, base):
    """Turn every relative "images/..." value of an image key into a URL on this server."""
    if isinstance(obj, list):
        return [absolute_images(x, base) for x in obj]
    if isinstance(obj, dict):
        out = {}
        for k, v in obj.items():
            if k in IMAGE_KEYS and isinstance(v, str) and v.startswith("images/"):
                out[k] = base + v
            else:
                out[k] = absolute_images(v, base)
        return out
    return obj


def png_placeholder(name, size=64):
    """A solid-colour size x size PNG whose colour comes from a hash of the name."""
    r, g, b = hashlib.md5(name.encode("utf-8")).digest()[:3]
    row = b"\x00" + bytes((r, g, b)) * size          # filter byte 0 + RGB pixels
    raw = row * size

    def chunk(kind, payload):
        return (struct.pack(">I", len(payload)) + kind + payload
                + struct.pack(">I", zlib.crc32(kind + payload) & 0xFFFFFFFF))

    ihdr = struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0)   # 8-bit RGB
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", ihdr)
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


# ---- handlers: each takes the parsed body (None when it is not JSON) ----

def all_products(body):
    return {"amoga_json": [product_out(p) for p in DATA["products"]]}


def recommended_products(body):
    return {"amoga_json": [product_out(p) for p in DATA["products"] if p.get("recommended")]}


def main_categories(body):
    return DATA["main_categories"]


def sub_categories(body):
    return DATA["sub_categories"]


def banners(body):
    return DATA["banners"]


def search_products(body):
    body = body if isinstance(body, dict) else {}
    keyword = str(body.get("search_keyword") or "").strip().lower()
    found = [product_out(p) for p in DATA["products"]
             if keyword in p["product_name"].lower()]
    return {"status": "success" if found else "fail", "product_details": found}


def whatsapp_number(body):
    return {"mobileno": DATA["whatsapp_number"]}


def packing(body):
    return {"delivery_cost": DATA["charges"]["delivery_cost"],
            "packing_cost": DATA["charges"]["packing_cost"]}


def delivery_time(body):
    body = body if isinstance(body, dict) else {}
    catid = body.get("catid", "")
    day = body.get("day", "")
    days = DATA["delivery_slots"].get(str(catid).strip(), {})
    # Day names are matched ignoring case and surrounding spaces.
    slots = next((v for d, v in days.items()
                  if d.lower() == str(day).strip().lower()), [])
    if not slots:
        return []
    return [{"catid": catid, "day": day, "delivery_time": ",".join(slots)}]


def create_order(body):
    if not isinstance(body, dict):
        return {"status": "fail", "message": "Order must be a JSON object"}
    if body.get("orderid") in (None, ""):
        return {"status": "fail", "message": "Order has no orderid"}
    order = json.loads(json.dumps(body))             # a private deep copy
    with STATE_LOCK:
        ORDERS[str(order["orderid"])] = order
        log("ORDER " + compact(order))
    return dict(order, status="success", message="Order stored")


def status_update(body):
    body = body if isinstance(body, dict) else {}
    orderid = body.get("orderid", "")
    payment_status = body.get("payment_status", "")
    with STATE_LOCK:
        order = ORDERS.get(str(orderid))
        if order is None:
            log("STATUS-UNKNOWN %s" % orderid)
            return {"status": "fail", "message": "Unknown order"}
        order["payment_status"] = payment_status
        log("STATUS %s %s" % (orderid, payment_status))
    return {"orderid": orderid, "payment_status": payment_status,
            "status": "success", "message": "Status updated"}


def device_insert(body):
    if not isinstance(body, dict):
        return {"status": "fail", "message": "Device must be a JSON object"}
    device = json.loads(json.dumps(body))
    with STATE_LOCK:
        DEVICES[str(device.get("FCM_Token", ""))] = device
        log("DEVICE " + compact(device))
    return dict(device, status="success", message="Device stored")


ROUTES = {
    "/dashboard/get_all_products.php": all_products,
    "/dashboard/get_all_recommend_product.php": recommended_products,
    "/dashboard/get_main_category.php": main_categories,
    "/dashboard/get_sub_category.php": sub_categories,
    "/dashboard/get_banner.php": banners,
    "/dashboard/search_products.php": search_products,
    "/dashboard/get_whatsappno.php": whatsapp_number,
    "/dashboard/get_packing.php": packing,
    "/dashboard/api/product/delivery_time.php": delivery_time,
    "/dashboard/api/product/create.php": create_order,
    "/dashboard/api/product/status_update.php": status_update,
    "/dashboard/api/product/fcmuserinsert.php": device_insert,
    "/elaichi/api/product/fcmuserinsert.php": device_insert,
}


class Handler(BaseHTTPRequestHandler):
    def log_message(self, fmt, *args):   # silence the default stderr access log
        pass

    def do_GET(self):
        self.handle_any()

    def do_POST(self):
        self.handle_any()

    def handle_any(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length).decode("utf-8", "replace") if length > 0 else ""
        path = self.path.split("?", 1)[0]
        # Newlines in the body are flattened so each log entry stays one line.
        flat = " ".join(raw.splitlines())
        log("REQUEST %s %s" % (self.command, path) + (" " + flat if flat else ""))

        if path in ROUTES:
            try:
                body = json.loads(raw) if raw.strip() else {}
            except ValueError:
                body = None
            port = self.server.server_address[1]
            result = absolute_images(ROUTES[path](body), "http://127.0.0.1:%d/" % port)
            self.send(200, compact(result).encode("utf-8"), "application/json; charset=utf-8")
        elif self.command == "GET" and is_image_path(path):
            self.send(200, png_placeholder(path[len("/images/"):-len(".png")]), "image/png")
        else:
            self.send(404, b"Not found\n", "text/plain; charset=utf-8")

    def send(self, code, payload, content_type):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)


def is_image_path(path):
    """True for /images/<name>.png where name is letters, digits, '_' or '-'."""
    if not (path.startswith("/images/") and path.endswith(".png")):
        return False
    name = path[len("/images/"):-len(".png")]
    return bool(name) and all(c.isascii() and (c.isalnum() or c in "_-") for c in name)


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.daemon_threads = True
    log("listening on http://127.0.0.1:%d/" % server.server_address[1])
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
