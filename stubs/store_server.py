# Stand-in for the store's backend server, which this machine lacks: a small JSON store server
# (configuration, categories, products, reviews, sign-in, orders, notifications, cart, images) that
# serves stubs/store_data.json. Cart and new reviews live in memory for the life of the process.
# Usage: python3 stubs/store_server.py [--port N] [--theme cherry|default]; port 0 picks a free port.
import argparse
import json
import os
import struct
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'store_data.json')) as f:
    DATA = json.load(f)
PRODUCTS = {p['entity_id']: p for p in DATA['products']}
CART = []

for p in DATA['products']:
    for key in ('custom_options', 'bundle_options', 'config_attributes', 'related_ids'):
        p.setdefault(key, [])
    p.setdefault('short_description', None)
    p['has_options'] = bool(p['custom_options'] or p['bundle_options'] or p['config_attributes'])
    p['review_rates'] = DATA['review_rates']
    for option in p['custom_options'] + p['bundle_options'] + p['config_attributes']:
        for value in option.get('values', option.get('selections')):
            value['is_checked'] = False


class Failure(Exception):
    def __init__(self, code, message):
        Exception.__init__(self, message)
        self.code = code


def sort_key(value):
    try:
        return 0, float(value), ''
    except (TypeError, ValueError):
        return 1, 0, str(value).lower()


def descendants(cat_id):
    ids = {cat_id}
    for c in DATA['categories']:
        if c['parent_id'] == cat_id:
            ids |= descendants(c['entity_id'])
    return ids


def list_products(q, f):
    products = DATA['products']
    if 'cat_id' in f:
        cats = descendants(f.pop('cat_id'))
        products = [p for p in products if cats & set(p['category_ids'])]
    if 'related_to_id' in f:
        related = PRODUCTS.get(f.pop('related_to_id'), {}).get('related_ids', [])
        products = [p for p in products if p['entity_id'] in related]
    for attribute, value in f.items():
        if attribute == 'price':
            low, high = (float(x) for x in value.split('-'))
            products = [p for p in products if low <= float(p['price']) < high]
        else:
            products = [p for p in products if str(p.get(attribute)) == value]
    if q.get('order'):
        products = sorted(products, key=lambda p: sort_key(p.get(q['order'])), reverse=q.get('dir') == 'desc')
    offset = int(q.get('offset') or 0)
    limit = int(q.get('limit') or len(products))
    return {'products': products[offset:offset + limit], 'total': len(products),
            'orders': DATA['product_orders'], 'layers': DATA['layers']}


def first_image(product):
    images = sorted(product['images'], key=lambda i: i['position'])
    return images[0]['url'] if images else None


def add_to_cart(body):
    product = PRODUCTS.get(str(body.get('product_id')))
    if product is None or not product['is_salable']:
        raise Failure(400, 'This product cannot be added to the cart.')
    price = float(product['price'])
    rows = []
    for option in body.get('options') or []:
        chosen = [v for v in option.get('values', option.get('selections', [])) if v.get('is_checked')]
        if chosen:
            price += sum(float(v.get('price') or 0) * int(v.get('qty', 1)) for v in chosen)
            labels = [v.get('value') or v.get('title') or v.get('label') or v.get('name') for v in chosen]
            rows.append({'option_title': option.get('title'), 'option_value': ', '.join(labels)})
    CART.append({'item_id': str(len(CART) + 1), 'product_id': product['entity_id'], 'name': product['name'],
                 'qty': int(body.get('qty') or 1), 'price': '%.2f' % price, 'image': first_image(product),
                 'option': rows, 'product': product})


def cart():
    subtotal = sum(float(i['price']) * i['qty'] for i in CART)
    shipping = float(DATA['cart']['shipping'])
    total = [{'title': 'Subtotal', 'value': '%.2f' % subtotal}, {'title': 'Shipping', 'value': '%.2f' % shipping},
             {'title': 'Grand Total', 'value': '%.2f' % (subtotal + shipping)}] + DATA['cart']['custom_totals']
    return {'quoteitems': CART, 'total': total, 'payment': {'cc_types': DATA['cart']['cc_types']}}


def add_review(body):
    fields = ('product_id', 'nickname', 'title', 'detail', 'ratings')
    if not all(body.get(k) for k in fields):
        raise Failure(400, 'Please fill in all fields.')
    points = [float(v) for v in body['ratings'].values()]
    review = {'review_id': str(len(DATA['reviews']) + 1), 'product_id': str(body['product_id']), 'title': body['title'],
              'detail': body['detail'], 'nickname': body['nickname'], 'created_at': '2024-06-01 12:00:00',
              'rating_points': sum(points) / len(points)}
    DATA['reviews'].append(review)
    return {'reviews': [review]}


def login(body):
    for c in DATA['customers']:
        if c['email'] == body.get('email') and c['password'] == body.get('password'):
            return {'customer': {'email': c['email'], 'name': c['name']}}
    raise Failure(400, 'Invalid login or password.')


def find(items, key, value, name):
    for item in items:
        if item[key] == value:
            return item
    raise Failure(404, name + ' not found.')


def with_products(order):
    items = [dict(i, product=PRODUCTS.get(i['product_id'])) for i in order['items']]
    return dict(order, items=items)


def answer(method, parts, q, f, body):
    name = parts[0]
    if method == 'POST':
        action = {'quoteitems': add_to_cart, 'reviews': add_review, 'customers/login': login}.get('/'.join(parts))
        if action is None:
            raise Failure(404, 'Unknown address.')
        result = action(body)
        return cart() if name == 'quoteitems' else result
    if name == 'storeviews':
        return {'storeview': DATA['storeview']}
    if name == 'categories':
        parent = f.get('parent_id')
        return {'categories': [{'entity_id': c['entity_id'], 'name': c['name'],
                                'has_children': any(d['parent_id'] == c['entity_id'] for d in DATA['categories'])}
                               for c in DATA['categories'] if c['parent_id'] == parent]}
    if name == 'products' and len(parts) == 2:
        return {'product': find(DATA['products'], 'entity_id', parts[1], 'Product')}
    if name == 'products':
        return list_products(q, f)
    if name == 'reviews':
        return {'reviews': [r for r in DATA['reviews'] if r['product_id'] == f.get('product_id')]}
    if name == 'orders' and len(parts) == 2:
        return {'order': with_products(find(DATA['orders'], 'entity_id', parts[1], 'Order'))}
    if name == 'orders':
        return {'orders': [with_products(o) for o in DATA['orders'] if o['customer_email'] == f.get('customer_email')]}
    if name == 'notifications':
        return {'notifications': DATA['notifications']}
    if name == 'quoteitems':
        return cart()
    raise Failure(404, 'Unknown address.')


def png(name):
    """A 32x32 PNG of one colour derived from name."""
    c = zlib.crc32(name.encode())
    row = b'\0' + bytes(((c >> 16) & 255, (c >> 8) & 255, c & 255)) * 32

    def chunk(tag, data):
        return struct.pack('>I', len(data)) + tag + data + struct.pack('>I', zlib.crc32(tag + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 32, 32, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(row * 32)) + chunk(b'IEND', b''))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.handle_request('GET')

    def do_POST(self):
        self.handle_request('POST')

    def handle_request(self, method):
        url = urlsplit(self.path)
        parts = url.path.strip('/').split('/')
        if method == 'GET' and parts[0] == 'images' and len(parts) == 2 and parts[1].endswith('.png'):
            return self.send(200, 'image/png', png(parts[1]))
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        f = {k[7:-1]: v for k, v in q.items() if k.startswith('filter[') and k.endswith(']')}
        try:
            body = {}
            if method == 'POST':
                body = json.loads(self.rfile.read(int(self.headers.get('Content-Length') or 0)) or b'{}')
            code, result = 200, answer(method, parts, q, f, body)
        except Failure as e:
            code, result = e.code, {'errors': [{'message': str(e)}]}
        except (ValueError, KeyError, TypeError, AttributeError) as e:
            code, result = 400, {'errors': [{'message': 'Bad request: %s' % e}]}
        text = json.dumps(result).replace('"/images/', '"http://%s/images/' % self.headers.get('Host', 'localhost'))
        self.send(code, 'application/json', text.encode())

    def send(self, code, content_type, data):
        self.send_response(code)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    parser = argparse.ArgumentParser()
    parser.add_argument('--port', type=int, default=8080)
    parser.add_argument('--theme')
    args = parser.parse_args()
    if args.theme:
        DATA['storeview']['theme']['name'] = args.theme
    server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    print('listening on %d' % server.server_address[1], flush=True)
    server.serve_forever()
