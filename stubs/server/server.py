#!/usr/bin/python3
"""Stand-in for the app's back end, which can't be had: the HTTP *.php calls, the directions call and the FTP
sync folders, answered from a small SQLite store (schema.sql + seed.sql) and from what the app uploads.

Run: /usr/bin/python3 stubs/server/server.py --port 8080 [--ftp-port 2121] [--data DIR]
Port 0 picks a free port; the first lines printed are "HTTP 127.0.0.1:PORT" and "FTP 127.0.0.1:PORT".
See README.md next to this file for the endpoints and the seeded salesman.
"""
import argparse, datetime, email.parser, email.policy, io, json, math, mimetypes, os, re, sqlite3, sys, tempfile
import threading, urllib.parse, zipfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
BIND = '127.0.0.1'
LOCK = threading.RLock()  # one request at a time touches the store
DATA = STORE = SELF_URL = None
MEDIA = ('.jpg', '.jpeg', '.png', '.3gp', '.mp4', '.amr', '.m4a')
# Field names of the app's upload records (server.md section 6), '-' for a field that has no column.
NOO_FIELDS = ('CUSTNO DATA01 CUSTNAME CUSTADD1 CUSTADD2 CCITY CCONTACT CPHONE1 CFAXNO CTERM CLIMIT FLAGLIMIT GDISC TYPEOUT '
              'GRUPOUT GHARGA FLAGVISIT - DAYCODE INFO1 INFO2 FLAYPAY FLGAOUT - - FLAGCUST POLAWK1 POLAWK2 POLAWK3 POLAWK4 '
              'LOKASI RT RW JENIS_KELAMIN TTL KTP HP1 HP2 HP3 HP4 TELP1 TELP2 TELP3 FAX OUTLET_EPM GROSIR1 ALAMAT_GROSIR1 '
              'GROSIR2 ALAMAT_GROSIR2 GROSIR3 ALAMAT_GROSIR3 KELURAHAN KECAMATAN KABUPATEN PROVINSI AGAMA EMAIL SM_NAME '
              'SM_CITY SM_TTL SM_KTP SM_HP1 SM_HP2 SM_TELP1 SM_TELP2 SM_FAX SM_AGAMA SM_EMAIL SM_JENIS_KELAMIN '
              'KODEINDUSTRI DISTRIK FOTO_T FOTO_P FOTO_SM FOTO_GO DIVISION TITLE R_ACC SLS_GROUP NPWP SIUP MARKET_SECTOR '
              'SM_AGE1 SM_AGE2 SM_EMAIL2 SM_POSITION1 SM_POSITION2 SM_NAME2 PHOTO_PIC PROJECT_NAME PROJECT_LOC NAMA_PROJECT '
              'LOCATION_PROJECT OB_PROJECT TYPE_PROJECT NAMA_PROJECT2 LOCATION_PROJECT2 OB_PROJECT2 TYPE_PROJECT2 REMARK '
              'PLACE_OF_VISIT CUSTOMER_STATUS CALL_STATUS SEGMENT MASTER_AXLE MASTER_TYPE ATTACHMENT FOTO_PM FOTO_LS '
              'PROJECT_MANAGER PEMILIK_LAHAN IZINKP LOC_SITE LUAS_LAHAN KALORI_BATU JARAK CAPACITY STATUS_LAHAN '
              'FLAG_PROSPEK TYPE_PRODUCTION OB JARAK_HAULING JARAK_OB LEBAR_J LEBAR_JALAN TEKSTUR_JALAN').split()
PROJECT_FIELDS = ('PROJECT_ID CUSTNO POSITION PLACE_VISIT CUSTOMER_STS CALL_STS SEGMENT AXLE TYPE ATTACHMENT JAN FEB MAR '
                  'APR MAY JUN JUL AUG SEP OCT NOV DEC DP_STS BLC_STS PROD_AV REASON_LOST LOST_TO COMPT REMARK FLAG_DEAL '
                  'STATUS_LAHAN FOTO_PM FOTO_LS FREETEKS CUSTNAME CCONTACT CPHONE FT_PV FT_CS CALL_AUDIO CALL_VIDIO '
                  'CALL_FOTO CALL_TEXT CALL_SIG PROJECT_NAME PROJECT_LOC').split()
# sendProject.php records kept as rows of their own table (PLANT, NO_LAMBUNG, VIN of a service line have no column there).
TRX_FIELDS = {'FSERVICETRX': ('FSERVICE_TRX', 'TGLVISIT CUSTNO TYPETRUCK PM HOURS COMPONENT TGLSERVICE PCODE QTY AMOUNT NOTE LABOURPM '
                              'LABOURSC PRICEPM PRICESC HOURSPM HOURSSC MATERIAL_SN PLANT NO_LAMBUNG VIN PMSERVICE PMSC PMRSERVICE '
                              'PMRSC KM KMSERVICE KMRSERVICE KMSC KMRSC'),
              'FLOSTTRX': ('FLOST_TRX', 'PROJECT_ID KODE TGL CUSTNO'),
              'FCOMPETITIVETRX': ('FCOMPETITIVE_TRX', 'PROJECT_ID KODE TGL CUSTNO'),
              'FREASONLOSTTRX': ('FREASON_LOST_TRX', 'PROJECT_ID TGL CUSTNO DEALER BRAND MODEL ATTACHMENT PRODUCT_SOURCE '
                                 'TERM_OF_DELIVERY ULTIMATE_DESTINATION TRANSACTION_DATE DELIVERY_DATE TERM_OF_PAYMENT '
                                 'FINANCED_BY AWARD_TO PRICE QTY transaction FREETEKS')}
# day-file records of a customer's operational, support and other units: (table, fields, the app's key of a unit);
# a unit saved again replaces its row.
UNIT_FIELDS = {'FUNITDT': ('FUNIT_DT', 'CUSTNO COUNTRY UNIT FOTO KODE', 'CUSTNO COUNTRY UNIT'),
               'FUNITSP': ('FUNIT_SP', 'CUSTNO COUNTRY UNIT FOTO KODE', 'CUSTNO COUNTRY UNIT'),
               'FUNITOT': ('FUNIT_OT', 'CUSTNO TYPE UNIT FOTO', 'CUSTNO UNIT')}
# sendProject.php / day-file records of a project's segments, delivery plans and type products: rows of their table and
# of its *_HIS table, which is what the download hands back, as for FPROJECT (the app's own table holds the visit's); a record
# is the same one with or without its FREETEKS (the send's 102FSEGMENTTRX carries it, the day file's doesn't).
PROJECT_TRX = {'FSEGMENTTRX': ('FSEGMENT_TRX', 'FSEGMENT_TRXHIS', 'KODE PROJECT_ID CUSTNO TGL FREETEKS'),
               'FDELIVERYPLAN': ('FDELIVERY_PLAN', 'FDELIVERY_PLAN_HIS', 'PROJECT_ID AXLE TYPE ATTACHMENT TGL CUSTNO TGL_DELIVERY QTY'),
               'FAXATTACH': ('FAX_ATTACH', 'FAX_ATTACH_HIS', 'PROJECT_ID AXLE TYPE ATTACHMENT TGL CUSTNO FREETEKS')}


def db():
    con = sqlite3.connect(STORE, timeout=30)
    con.row_factory = sqlite3.Row
    return con


def q(con, sql, args=()):
    return [{k: ('' if r[k] is None else r[k]) for k in r.keys()} for r in con.execute(sql, args)]


def write(path, data):
    with open(path, 'wb') as f:
        f.write(data.encode() if isinstance(data, str) else data)


def today():
    return datetime.date.today()


def num(s):
    try:
        return float(str(s).strip().replace(',', '.') or 0)
    except ValueError:
        return 0.0


def columns(con, table):
    return [r[1] for r in con.execute('PRAGMA table_info("%s")' % table)]


def eska_tables(con):
    return [r[0] for r in con.execute("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'SRV\\_%' "
                                      "ESCAPE '\\' AND name NOT LIKE 'sqlite%' ORDER BY rowid")]


def eska_schema():
    return ''.join(l for l in open(os.path.join(HERE, 'schema.sql')) if not l.startswith('CREATE TABLE SRV_'))


def xstock(qty, c2, c3):
    """Stock text big/middle/small unit, as the app's convertQtyToString writes it."""
    c2, c3, qty = int(c2 or 1) or 1, int(c3 or 1) or 1, int(qty or 0)
    return '%04d/%03d/%03d' % (qty // c3, qty % c3 // c2, qty - qty // c3 * c3 - qty % c3 // c2 * c2)


def refresh_xstock(con):
    for r in con.execute('SELECT PCODE, STOCK, CONVUNIT2, CONVUNIT3 FROM FMASTER').fetchall():
        con.execute('UPDATE FMASTER SET XSTOCK = ? WHERE PCODE = ?', (xstock(r[1], r[2], r[3]), r[0]))


def fill_blanks(con, table, where='1', args=()):
    """Server rows of these tables get '' or 0 instead of NULL: the app calls equals()/getInt on them."""
    for r in con.execute('PRAGMA table_info("%s")' % table).fetchall():
        con.execute('UPDATE %s SET "%s" = ? WHERE "%s" IS NULL AND %s' % (table, r[1], r[1], where),
                    ('' if r[2] == 'TEXT' else 0,) + tuple(args))


def init_store():
    for d in ('uploads', 'images/reason', 'apk', 'extra', 'ftp'):
        os.makedirs(os.path.join(DATA, d), exist_ok=True)
    if os.path.exists(STORE):
        return
    con = db()
    con.executescript(open(os.path.join(HERE, 'schema.sql')).read() + open(os.path.join(HERE, 'seed.sql')).read())
    for t in ('FPARAM', 'FCUSTMST', 'FMASTER', 'FPROJECT', 'FPROJECT_HIS'):
        fill_blanks(con, t)
    refresh_xstock(con)
    con.commit()
    con.close()


def salesman(con, sls, br=None):
    if br is None:
        return con.execute('SELECT * FROM FPARAM WHERE SLSNO = ?', (sls,)).fetchone()
    return con.execute('SELECT * FROM FPARAM WHERE SLSNO = ? AND DISTID = ?', (sls, br)).fetchone()


# ---------------------------------------------------------------- ESKA.db / EXTRA.zip

def periods(day):
    """FPERIODE of the current month: weeks Monday..Sunday as dd/MM/yyyy, PEKAN 1..5."""
    first = day.replace(day=1)
    start = first - datetime.timedelta(days=first.weekday())
    rows, i, nxt = [], 0, (first + datetime.timedelta(days=31)).replace(day=1)
    while start + datetime.timedelta(days=7 * i) < nxt:
        days = [(start + datetime.timedelta(days=7 * i + k)).strftime('%d/%m/%Y') for k in range(7)]
        rows.append([str(min(i + 1, 5))] + days)
        i += 1
    return rows


def build_db(path, sls, br, webadd):
    with LOCK, db() as con:
        if not salesman(con, sls, br):
            return False
        tables = eska_tables(con)
    out = sqlite3.connect(path)
    out.executescript(eska_schema())
    out.execute('ATTACH DATABASE ? AS s', (STORE,))
    with LOCK:
        for t in tables:
            cols = columns(out, t)
            where, args = '', ()
            if t == 'FPARAM':
                where, args = 'WHERE SLSNO = ? AND DISTID = ?', (sls, br)
            elif t in [v[0] for v in PROJECT_TRX.values()] + ['FPROJECT']:
                continue
            elif 'SLSNO' in cols:
                where, args = "WHERE SLSNO IS NULL OR SLSNO IN ('', ?)", (sls,)
            out.execute('INSERT INTO main."%s" SELECT * FROM s."%s" %s' % (t, t, where), args)
        out.commit()
    out.execute('DETACH DATABASE s')
    day = today()
    out.execute('DELETE FROM FPERIODE')
    out.executemany('INSERT INTO FPERIODE VALUES (?,?,?,?,?,?,?,?)', periods(day))
    out.execute('UPDATE FPARAM SET WEBADD = ?, TRANSDATE = ?, RUTENO = ?, NRUTENO = ?',
                (webadd, day.isoformat(), day.strftime('%y%m%d000'), day.strftime('%y%m%d200')))
    out.commit()
    out.execute('PRAGMA journal_mode=DELETE')
    out.execute('VACUUM')
    out.close()
    return True


def pdf(lines):
    """A one-page PDF with the given lines of text."""
    esc = lambda s: s.replace('\\', '\\\\').replace('(', '\\(').replace(')', '\\)')
    text = 'BT /F1 14 Tf 50 780 Td 20 TL ' + ' '.join('(%s) Tj T*' % esc(l) for l in lines) + ' ET'
    objs = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
            '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>',
            '<< /Length %d >>\nstream\n%s\nendstream' % (len(text), text), '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>']
    out, offs = '%PDF-1.4\n', []
    for i, o in enumerate(objs, 1):
        offs.append(len(out))
        out += '%d 0 obj\n%s\nendobj\n' % (i, o)
    xref = len(out)
    out += 'xref\n0 %d\n0000000000 65535 f \n' % (len(objs) + 1) + ''.join('%010d 00000 n \n' % o for o in offs)
    return (out + 'trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n' % (len(objs) + 1, xref)).encode('latin-1')


def build_zip(sls, br, webadd, extra=False):
    """ESKA.zip (ESKA.db at the root) or EXTRA.zip (flat files for /EskaMobile/pdf/); None for an unknown salesman."""
    buf = io.BytesIO()
    if extra:
        with LOCK, db() as con:
            if not salesman(con, sls, br):
                return None
            prods = q(con, "SELECT * FROM FMASTER WHERE FILE_NEW LIKE '%.pdf'")
        with zipfile.ZipFile(buf, 'w', zipfile.ZIP_DEFLATED) as z:
            for p in prods:
                z.writestr(p['FILE_NEW'], pdf([p['PCODENAME'], 'Kode: ' + p['PCODE'], 'Harga per %s: %s' % (
                    p['UNIT1'], format(p['SELLPRICE1'], ',.0f')), 'Harga per %s: %s' % (p['UNIT3'], format(p['SELLPRICE3'], ',.0f'))]))
            for f in sorted(os.listdir(os.path.join(DATA, 'extra'))):
                z.write(os.path.join(DATA, 'extra', f), f)
        return buf.getvalue()
    with tempfile.TemporaryDirectory() as tmp:
        path = os.path.join(tmp, 'ESKA.db')
        if not build_db(path, sls, br, webadd):
            return None
        with zipfile.ZipFile(buf, 'w', zipfile.ZIP_DEFLATED) as z:
            z.write(path, 'ESKA.db')
    return buf.getvalue()


# ---------------------------------------------------------------- uploads: records applied to the store

def once(con, key):
    """True the first time a key is seen: re-sent records change the store only once."""
    return con.execute('INSERT OR IGNORE INTO SRV_APPLIED VALUES (?)', (key,)).rowcount == 1


def records(text):
    """(tag without its number, fields) of '\\r\\nTAG|f1|f2|...|' records."""
    for line in (text or '').replace('\r', '\n').split('\n'):
        f = line.split('|')
        if len(f) > 1 and f[0].strip():
            yield re.sub(r'^\d+', '', f[0].strip()), [x.strip() for x in f[1:]]


def insert(con, table, values):
    """Insert the named values that are columns of the table."""
    cols = columns(con, table)
    values = {k: v for k, v in values.items() if k in cols}
    con.execute('INSERT INTO %s (%s) VALUES (%s)' % (table, ', '.join('"%s"' % k for k in values),
                                                    ', '.join('?' * len(values))), tuple(values.values()))


def upsert(con, table, keys, values):
    """Set the named columns of the row matching keys (dict), inserting it when absent."""
    cols = columns(con, table)
    values = {k: v for k, v in values.items() if k in cols and k not in keys}
    cond = ' AND '.join('"%s" = ?' % k for k in keys)
    if con.execute('SELECT 1 FROM %s WHERE %s' % (table, cond), tuple(keys.values())).fetchone():
        con.execute('UPDATE %s SET %s WHERE %s' % (table, ', '.join('"%s" = ?' % k for k in values), cond),
                    tuple(values.values()) + tuple(keys.values()))
    else:
        insert(con, table, dict(values, **keys))


def apply_order(con, no, cust, tg, lines, sls, delivery):
    """An order (or canvas sale): sales history, stock, last buys; an order also gets a delivery note and an invoice."""
    if not no or not cust or not lines or not once(con, 'ORDER|' + no):
        return
    inv, total = 'I' + no, 0.0
    seq = str(con.execute('SELECT COALESCE(MAX(CAST(NOSEQ AS INTEGER)), 0) + 1 FROM FDELIVER').fetchone()[0])
    for i, (pc, qty, amt) in enumerate(lines, 1):
        qty, amt = int(num(qty)), num(amt)
        name = con.execute('SELECT PCODENAME FROM FMASTER WHERE PCODE = ?', (pc,)).fetchone()
        con.execute('INSERT INTO FORDER_T (SFAPO, XNO, CUSTNO, PCODE, PCODENAME, INVNO, INVDATE, I_QTY, INVAMOUNT) '
                    'VALUES (?,?,?,?,?,?,?,?,?)', (no, str(i), cust, pc, name[0] if name else '', inv, tg, qty, amt))
        con.execute('UPDATE FMASTER SET STOCK = STOCK - ? WHERE PCODE = ?', (qty, pc))
        if not con.execute('UPDATE FKPL SET LASTSLS1 = ?, BELI = BELI + 1 WHERE CUSTNO = ? AND PCODE = ?', (qty, cust, pc)).rowcount:
            con.execute('INSERT INTO FKPL (CUSTNO, PCODE, LASTSLS1, BELI, SLSNO) VALUES (?,?,?,1,?)', (cust, pc, qty, sls))
        if delivery:
            con.execute('INSERT INTO FDELIVER_D (DOCNO, CUSTNO, NOSEQ, SONO, INVNO, PCODE, QTY_A, QTY_B, REASON, NOREF) '
                        "VALUES (?,?,?,?,?,?,?,0,'','')", ('D' + no, cust, seq, no, inv, pc, qty))
        total += amt
    refresh_xstock(con)
    if delivery:
        p = salesman(con, sls)
        insert(con, 'FDELIVER', dict(DOCNO='D' + no, CUSTNO=cust, NOSEQ=seq, SONO=no, INVNO=inv, NOPOL=p['PLATNO'] if p else '',
                                     CREATEDATE=tg, REASON='', NOREF='', FOTO='', SIG='', FLAG_ASLI='', FLAG_TRX='', REASON_COPY=''))
        term = con.execute('SELECT CTERM FROM FCUSTMST WHERE CUSTNO = ?', (cust,)).fetchone()
        due = datetime.date.fromisoformat(tg) + datetime.timedelta(days=int(num(term[0] if term else 0)))
        con.execute("INSERT INTO FPIUTANG (INVNO, CUSTNO, INVDATE, DUEDATE, INVAMOUNT, AMOUNTPAID, REALINV, INV_TYPE, FLAG, "
                    "FLAG_VERIFIKASI, FLAG_TF, SLSNO, FLAG_INPUT, FLAG_TRX) VALUES (?,?,?,?,?,0,?,'TGH','','','',?,'','')",
                    (inv, cust, tg, due.isoformat(), total, total, sls))


def apply_payment(con, inv, paid, ref):
    """A collection lowers what is still owed on the invoice; a paid-off invoice leaves the receivables.
    ref tells the invoice's payments apart: the collection's date, or the giro, cheque or transfer number."""
    if paid and once(con, 'PAY|%s|%s|%.2f' % (inv, ref, paid)):
        con.execute('UPDATE FPIUTANG SET INVAMOUNT = INVAMOUNT - ? WHERE INVNO = ?', (paid, inv))
        con.execute('DELETE FROM FPIUTANG WHERE INVNO = ? AND INVAMOUNT <= 0.5', (inv,))


def apply_text(con, text, sls, br, tg, cust='', extra=None):
    """Apply every record the store keeps track of; returns the customer numbers of FCUSTMST records."""
    orders, custs, lost = {}, [], {}
    for tag, f in records(text):
        if tag in ('FORDERH', 'FJUALH') and len(f) > 2:
            orders.setdefault(f[0], {'cust': f[2], 'lines': [], 'dn': tag == 'FORDERH'})['cust'] = f[2]
        elif tag in ('FORDERD1', 'FJUALD1') and len(f) > 11:
            o = orders.setdefault(f[1], {'cust': cust, 'lines': [], 'dn': tag == 'FORDERD1'})
            o['lines'].append((f[3], f[7], f[8]) if tag == 'FORDERD1' else (f[3], f[10], f[11]))
        elif tag == 'FAR' and len(f) > 20:
            apply_payment(con, f[0], sum(num(f[i]) for i in (2, 4, 6, 10, 12, 14, 17)), f[20])
        elif tag == 'FTRANS_BANK' and len(f) > 4 and once(con, 'TB|' + f[0]):
            con.execute("INSERT INTO SRV_INFO (KIND, SLSNO, DISTID, DOCNO, TGL, AMOUNT, NOTE) VALUES ('approve',?,?,?,?,?,?)",
                        (sls, br, f[0], f[3], num(f[4]), 'TRANSFER %s %s DITERIMA' % (f[2], format(num(f[4]), ',.0f'))))
        elif tag == 'FBIAYA_REQ' and len(f) > 3 and once(con, 'BS|%s|%s' % (f[0], f[2])):
            con.execute("INSERT INTO SRV_INFO (KIND, SLSNO, DISTID, DOCNO, TGL, AMOUNT, NOTE) VALUES ('bs',?,?,?,?,?,?)",
                        (sls, br, f[0], f[2], num(f[1]), f[3]))
        elif tag == 'FSTOCKVAN_D' and len(f) > 5 and once(con, 'SV|%s|%s' % (f[1], f[2])):
            con.execute("INSERT INTO SRV_INFO (KIND, SLSNO, DISTID, DOCNO, TGL, PCODE, QTY, XQTY, NOTE) "
                        "VALUES ('stock',?,?,?,?,?,?,?,?)", (sls, br, f[1], f[0], f[2], int(num(f[3])), f[5], 'GI' + f[1]))
        elif tag == 'FCUSTMST' and f[0]:
            vals = dict(zip(NOO_FIELDS, f), **{k: v for k, v in (extra or {}).items() if v}, FLAGCUST='3')
            upsert(con, 'FCUSTMST', {'CUSTNO': f[0]}, vals)
            fill_blanks(con, 'FCUSTMST', 'CUSTNO = ?', (f[0],))
            if not con.execute('SELECT 1 FROM FRUTE WHERE CUSTNO = ?', (f[0],)).fetchone():
                con.execute("INSERT INTO FRUTE VALUES ('R',?,?,'',0,0,'','','Y','Y','Y','Y','Y','Y','Y','Y','Y','Y','Y','Y','','','')",
                            (f[0], str(con.execute('SELECT COUNT(*) + 1 FROM FRUTE').fetchone()[0])))
            custs.append(f[0])
        elif tag == 'FPROJECT' and len(f) > 1 and once(con, 'PRJ|%s|%s|%s|%s' % (f[0], f[1], tg, '|'.join(f))):
            vals = dict(zip(PROJECT_FIELDS, f), TGL=tg, SLSNO=sls)
            insert(con, 'FPROJECT_HIS', vals)
            upsert(con, 'FPROJECT', {'PROJECT_ID': f[0], 'CUSTNO': f[1]}, vals)
            for t in ('FPROJECT', 'FPROJECT_HIS'):
                fill_blanks(con, t, 'PROJECT_ID = ? AND CUSTNO = ?', f[:2])
        elif tag == 'FPOPULASITRX' and len(f) > 7 and once(con, tag + '|' + '|'.join(f)):
            con.execute('UPDATE FMASTER_POPULASI SET PLANT = ?, NO_LAMBUNG = ?, VIN = ?, INACTIVE = ? '
                        'WHERE CUSTNO = ? AND TRUCKTYPE = ? AND MATERIAL_SN = ?', (f[4], f[5], f[6], f[7], f[1], f[2], f[3]))
        elif tag in ('FLOSTTRX', 'FCOMPETITIVETRX', 'FREASONLOSTTRX') and len(f) > 3:
            # the send carries the project's whole set: it replaces the rows the customer's project had
            table, vals = TRX_FIELDS[tag][0], dict(zip(TRX_FIELDS[tag][1].split(), f))
            key = (table, vals['CUSTNO'], vals['PROJECT_ID'])
            if key not in lost:
                old = 'SELECT DEALER, FREETEKS FROM FREASON_LOST_TRX WHERE CUSTNO = ? AND PROJECT_ID = ?'
                lost[key] = (set(), dict(con.execute(old, key[1:])) if table == 'FREASON_LOST_TRX' else {})
                con.execute('DELETE FROM %s WHERE CUSTNO = ? AND PROJECT_ID = ?' % table, key[1:])
            if tuple(f) not in lost[key][0]:
                lost[key][0].add(tuple(f))
                if 'DEALER' in vals and len(f) <= len(TRX_FIELDS[tag][1].split()):  # the day file's 107 ends before
                    # FREETEKS: the dealer's stays
                    vals['FREETEKS'] = lost[key][1].get(vals['DEALER'])
                insert(con, table, vals)
        elif tag in PROJECT_TRX:
            vals = dict(zip(PROJECT_TRX[tag][2].split(), f))
            if once(con, tag + '|' + '|'.join(v for k, v in vals.items() if k != 'FREETEKS')):
                insert(con, PROJECT_TRX[tag][0], vals)
                insert(con, PROJECT_TRX[tag][1], vals)
        elif tag in UNIT_FIELDS and len(f) > 3:
            table, fields, keys = UNIT_FIELDS[tag]
            vals = dict(zip(fields.split(), f))
            upsert(con, table, {k: vals[k] for k in keys.split()}, vals)
        elif tag in TRX_FIELDS and once(con, tag + '|' + '|'.join(f)):
            insert(con, TRX_FIELDS[tag][0], dict(zip(TRX_FIELDS[tag][1].split(), f)))
    for no, o in orders.items():
        apply_order(con, no, o['cust'], tg, o['lines'], sls, o['dn'])
    return custs


def apply_device_db(con, path, sls, tg):
    """Orders, sales and collections (cash, giro, cheque, transfer) from the device's own ESKA.db (end-of-day upload);
    already-seen ones are skipped."""
    dev = sqlite3.connect(path)
    try:
        for h, d, dn in (('FORDER_H', 'FORDER_D1', True), ('FJUAL_H', 'FJUAL_D1', False)):
            for no, cust in dev.execute('SELECT ORDERNO, CUSTNO FROM %s' % h).fetchall():
                lines = dev.execute('SELECT PCODE, QTY, AMOUNT FROM %s WHERE ORDERNO = ?' % d, (no,)).fetchall()
                apply_order(con, no, cust, tg, lines, sls, dn)
        for r in dev.execute('SELECT INVNO, CASTAMOUNT, PAY1AMOUNT, PAY2AMOUNT, CASHDISC, TRSAMT, RTNAMT, NCDAMT, TGL_AR FROM FAR'):
            apply_payment(con, r[0], sum(num(x) for x in r[1:8]), r[8] or '')
        for t, doc in (('FARGIRO', 'CEKNO'), ('FARCHEQ', 'CEKNO'), ('FARTRANS', 'TRANSNO')):
            for r in dev.execute('SELECT INVNO, USEDAMOUNT, %s FROM %s' % (doc, t)):
                apply_payment(con, r[0], num(r[1]), '%s %s' % (t, r[2]))
    except sqlite3.Error:
        pass
    finally:
        dev.close()


def save_media(name, data):
    """Photos, recordings and videos (also inside zips within zips) become /images/reason/<name>."""
    if name.lower().endswith('.zip'):
        try:
            with zipfile.ZipFile(io.BytesIO(data)) as z:
                for n in z.namelist():
                    save_media(n, z.read(n))
        except zipfile.BadZipFile:
            pass
    elif name.lower().endswith(MEDIA):
        write(os.path.join(DATA, 'images', 'reason', os.path.basename(name)), data)


def record(con, path, p, files):
    """Every upload is kept: its fields in SRV_UPLOAD, its files under <data>/uploads."""
    cur = con.execute('INSERT INTO SRV_UPLOAD (TS, PATH, SLSNO, DISTID, FIELDS) VALUES (?,?,?,?,?)',
                      (datetime.datetime.now().isoformat(' ', 'seconds'), path, p.get('txtSr', ''), p.get('txtBr', ''),
                       json.dumps(p)))
    saved = {}
    for field, (fname, data) in files.items():
        saved[field] = '%d-%s-%s' % (cur.lastrowid, field, re.sub(r'[^\w.-]', '_', os.path.basename(fname)))
        write(os.path.join(DATA, 'uploads', saved[field]), data)
        save_media(fname, data)
    con.execute('UPDATE SRV_UPLOAD SET FILES = ? WHERE ID = ?', (json.dumps(saved), cur.lastrowid))
    return saved


# ---------------------------------------------------------------- HTTP endpoints: f(con, params, files, handler)

def day_of(p):
    return p.get('txtTg') or p.get('txtTgl') or today().isoformat()


def sales_filter(con, table, p):
    """WHERE for a customer asked (txtCustNo) and the salesman's own rows."""
    where, args, cols = [], [], columns(con, table)
    cust = p.get('txtCustNo', '')
    if cust and 'CUSTNO' in cols and con.execute('SELECT 1 FROM FCUSTMST WHERE CUSTNO = ?', (cust,)).fetchone():
        where.append('CUSTNO = ?')
        args.append(cust)
    if 'SLSNO' in cols:
        where.append("(SLSNO IS NULL OR SLSNO IN ('', ?))")
        args.append(p.get('txtSr', ''))
    return (' WHERE ' + ' AND '.join(where) if where else ''), args


def getEDB(con, p, files, h):
    data = build_zip(p.get('txtSr', ''), p.get('txtBr', ''), h.webadd(), p.get('txtTp') == 'A')
    return (data, 'application/zip') if data is not None else ('failed|unknown salesman or branch|', 'text/plain', 404)


def sendIMEI(con, p, files, h):
    return 'ok' if salesman(con, p.get('txtSr', ''), p.get('txtBr', '')) else 'rusak'


def uplDT(con, p, files, h):
    sls, tg, res = p.get('txtSr', ''), day_of(p), {}
    for key, field in (('TXT', 'uploadedTxt'), ('EDB', 'uploadedEskaDB'), ('ZIP', 'uploadedZip'), ('GPS', 'uploadedGps')):
        if field not in files:
            res[key] = 'EMPTY'
            continue
        try:
            with zipfile.ZipFile(io.BytesIO(files[field][1])) as z, tempfile.TemporaryDirectory() as tmp:
                for n in z.namelist():
                    if key == 'TXT' and n.lower().endswith('.txt'):
                        apply_text(con, z.read(n).decode('utf-8', 'replace'), sls, p.get('txtBr', ''), tg)
                    elif key == 'EDB' and os.path.basename(n) == 'ESKA.db':
                        z.extract(n, tmp)
                        apply_device_db(con, os.path.join(tmp, n), sls, tg)
            res[key] = 'SUCCESS'
        except zipfile.BadZipFile:
            res[key] = 'FAILED'
    ok = 'SUCCESS' in res.values() and 'FAILED' not in res.values()
    return json.dumps({'status': 'SUCCESS' if ok else 'FAILED', 'data': res}), 'application/json'


def sendOrder(con, p, files, h):
    if p.get('txtFlag', 'O') == 'O':
        apply_text(con, '\n'.join(p.get(k, '') for k in ('forder_h', 'forder_d1', 'fjual_h', 'fjual_d1')),
                   p.get('txtSr', ''), p.get('txtBr', ''), day_of(p), p.get('txtCs', ''))
    return 'Success'


def sendProject(con, p, files, h):
    apply_text(con, '\n'.join(p.get(k, '') for k in ('fproject', 'fservice_trx', 'fsegment_trx', 'fdelivery_plant', 'fax_attach',
                                                      'flost_trx', 'fcompetitive_trx', 'freason_lost_trx')),
               p.get('txtSr', ''), p.get('txtBr', ''), day_of(p))
    return 'Success'


def sfaNOO(con, p, files, h):
    extra = {'LA': p.get('txtLa', ''), 'LG': p.get('txtLg', '')}
    custs = apply_text(con, p.get('txtNoo', ''), p.get('txtSr', ''), p.get('txtBr', ''), day_of(p), extra=extra)
    return 'success_noo|%s|' % custs[0] if custs else 'failed|no FCUSTMST record in txtNoo|'


def sfaPay(con, p, files, h):
    apply_text(con, p.get('txtAr', '') + '\n' + p.get('txtTrans', ''), p.get('txtSr', ''), p.get('txtBr', ''), day_of(p))
    return 'success_pay'


def sfaBS(con, p, files, h):
    apply_text(con, p.get('fbiaya_req', ''), p.get('txtSr', ''), p.get('txtBr', ''), day_of(p))
    return 'success'


def sfaStockVan(con, p, files, h):
    apply_text(con, p.get('txtStockVanH', '') + '\n' + p.get('txtStockVanD', ''), p.get('txtSr', ''), p.get('txtBr', ''), day_of(p))
    return 'success_stock' if 'txtStockVanH' in p else 'success_opname'


def sfaStockApprove(con, p, files, h):
    docs = [p['txtSfa']] if p.get('txtSfa') else [f[1] for t, f in records(p.get('txtStockVanH', '')) if t == 'FSTOCKVAN_H' and len(f) > 1]
    if not docs:
        return 'failed|no document|'
    con.executemany("UPDATE SRV_INFO SET DONE = 1 WHERE KIND = 'stock' AND DOCNO = ?", [(d,) for d in docs])
    return 'success'


def sfaFeedApprove(con, p, files, h):
    n = con.execute("UPDATE SRV_INFO SET DONE = 1 WHERE KIND = 'approve' AND DOCNO = ?", (p.get('txtOrderNo', ''),)).rowcount
    return 'success' if n else 'failed|unknown transfer %s|' % p.get('txtOrderNo', '')


def setComplaint(con, p, files, h):
    n = con.execute("SELECT COUNT(*) FROM SRV_UPLOAD WHERE PATH LIKE '%setComplaint.php'").fetchone()[0]
    return 'Keluhan tersimpan dengan nomor CHM%05d' % n


def setComplaintFeedBck(con, p, files, h):
    return 'Tanggapan untuk keluhan %s tersimpan' % p.get('txtKode', '')


def checkUpdate(con, p, files, h):
    v = (con.execute("SELECT VALUE FROM SRV_CONFIG WHERE NAME = 'APK_VERSION'").fetchone() or ['0'])[0]
    digits = lambda s: int(re.sub(r'\D', '', s or '') or 0)
    if os.path.exists(os.path.join(DATA, 'apk', 'app.apk')) and digits(v) > digits(p.get('txtV')):
        return 'Versi baru %s tersedia' % v
    return 'SFA: no update, version %s is the latest' % p.get('txtV', '')


def download(con, p, files, h):
    path = os.path.join(DATA, 'apk', 'app.apk')
    if not os.path.exists(path):
        return 'no application file', 'text/plain', 404
    return open(path, 'rb').read(), 'application/vnd.android.package-archive'


def getJSON(table, key, sql):
    def answer(con, p, files, h):
        where, args = sales_filter(con, table, p)
        return json.dumps({key: q(con, sql + where, args)}), 'application/json'
    return answer


def GetKPL(con, p, files, h):
    w1, a1 = sales_filter(con, 'FKPL', p)
    w2, a2 = sales_filter(con, 'FORDER_T', p)
    return json.dumps({'fkpl': q(con, 'SELECT CUSTNO, PCODE, LASTSLS1, BELI FROM FKPL' + w1, a1),
                       'forder_t': q(con, 'SELECT CUSTNO, PCODE, INVNO, I_QTY, INVDATE, INVAMOUNT FROM FORDER_T' + w2, a2)}), 'application/json'


def GetAR(con, p, files, h):
    if p.get('f') == 'feedback':
        return 'success'
    return getJSON('FPIUTANG', 'fpiutang', 'SELECT INVNO, CUSTNO, INVDATE, DUEDATE, INVAMOUNT, AMOUNTPAID, REALINV, FLAG, '
                   'INV_TYPE FROM FPIUTANG')(con, p, files, h)


def GetDN(con, p, files, h):
    if p.get('txtFrom') == 'F':
        return 'success'
    head = q(con, 'SELECT DOCNO, SONO, CUSTNO, NOPOL, INVNO, NOSEQ, NOSEQ AS SEQNO FROM FDELIVER ORDER BY CAST(NOSEQ AS INTEGER)')
    det = q(con, 'SELECT DOCNO, CUSTNO, REASON, NOREF, PCODE, QTY_A, COALESCE(QTY_B, 0) AS QTY_B, INVNO, SONO, SONO AS NOSO, '
                 'NOSEQ, NOSEQ AS SEQNO FROM FDELIVER_D')
    custs = sorted({r['CUSTNO'] for r in head})
    marks = ','.join('?' * len(custs))
    seq = max([int(num(r['NOSEQ'])) for r in head] or [0])
    return json.dumps({'header': head, 'detail': det,
                       'rute': q(con, 'SELECT CUSTNO, NORUTE FROM FRUTE WHERE CUSTNO IN (%s)' % marks, custs),
                       'fcust': q(con, 'SELECT CUSTNO, CUSTNAME, CUSTADD1, LA, LG FROM FCUSTMST WHERE CUSTNO IN (%s)' % marks, custs),
                       'fparam': [{'SLSNO': p.get('txtSr', ''), 'NOSEQDN': str(seq)}]}), 'application/json'


def GetSurvey(con, p, files, h):
    cols = ', '.join(['KODE', 'TYPEOUT', 'KET1', 'KET2', 'TYPE'] + ['%s%d' % (c, i) for c in ('PIL', 'NEXT', 'CAP', 'BAR', 'SIG') for i in range(1, 6)])
    return json.dumps({'freason_s': q(con, 'SELECT %s FROM FREASON_S' % cols), 'fproject': q(con, 'SELECT * FROM FPROJECT_S')}), 'application/json'


def getSurvey(con, p, files, h):
    return '\n'.join('#ESKA#'.join(str(r[k]) for k in ('KODE', 'TYPEOUT', 'KET1', 'KET2', 'PIL1', 'PIL2', 'PIL3', 'PIL4', 'TYPE'))
                     for r in q(con, 'SELECT * FROM FREASON_S'))


def sendPosition(con, p, files, h):
    con.execute('INSERT INTO SRV_POSITION (TS, SLSNO, DISTID, CUSTNO, PLATNO, STATUS, INFO, LAT, LNG) VALUES (?,?,?,?,?,?,?,?,?)',
                (datetime.datetime.now().isoformat(' ', 'seconds'),) + tuple(p.get(k, '') for k in
                ('txtSr', 'txtBr', 'txtCust', 'txtPlat', 'txtSts', 'txtInfo', 'txtLat', 'txtLng')))
    return 'success'


def getInfoSR(con, p, files, h):
    """Open approvals, stock transfers, cost answers and broadcast messages of a salesman (the last two once)."""
    args = (p.get('txtSr', ''), p.get('txtBr', ''))
    rows = lambda kind: q(con, 'SELECT * FROM SRV_INFO WHERE KIND = ? AND DONE = 0 AND SLSNO = ? AND DISTID = ? ORDER BY ID', (kind,) + args)
    out = {'approve': [{'ORDERNO': r['DOCNO'], 'TGL': r['TGL'], 'NOTE': r['NOTE']} for r in rows('approve')],
           'stock': [{'TGL': r['TGL'], 'SFANO': r['DOCNO'], 'GINO': r['NOTE'], 'PCODE': r['PCODE'], 'QTY': r['QTY'],
                      'XQTY': r['XQTY']} for r in rows('stock')],
           'bs': [{'KODE': r['DOCNO'], 'TGL': r['TGL'], 'REQUESTED': r['AMOUNT'], 'APPROVED': r['AMOUNT']} for r in rows('bs')],
           'info': [{'MESSAGE': r['NOTE'], 'TGL': r['TGL']} for r in rows('info')]}
    con.execute("UPDATE SRV_INFO SET DONE = 1 WHERE KIND IN ('bs', 'info') AND SLSNO = ? AND DISTID = ?", args)
    return json.dumps(out), 'application/json'


def chat(con, p, files, h):
    act, user = p.get('action', ''), p.get('user', '')
    if act == 'login':
        if not con.execute('UPDATE SRV_CHATUSER SET ONLINE = 1 WHERE USERNAME = ? AND PWD = ?', (user, p.get('pwd', ''))).rowcount:
            return 'failed'
        return '\n'.join(['success'] + ['%s|%s' % (r['USERNAME'], 'online' if r['ONLINE'] else 'offline') for r in
                                        q(con, 'SELECT * FROM SRV_CHATUSER WHERE USERNAME <> ?', (user,))])
    if act == 'send':
        con.execute('INSERT INTO SRV_CHAT (TS, SENDER, RECEIVER, ROOM, MSG) VALUES (?,?,?,?,?)', (datetime.datetime.now().isoformat(
            ' ', 'seconds'), user, p.get('friend', ''), p.get('room', ''), p.get('msg', '')))
        return 'success'
    if act == 'get':
        rows = q(con, "SELECT * FROM SRV_CHAT WHERE RECEIVER = ? AND READ = 0 AND (? = '' OR SENDER = ?) ORDER BY ID",
                 (user, p.get('friend', ''), p.get('friend', '')))
        con.executemany('UPDATE SRV_CHAT SET READ = 1 WHERE ID = ?', [(r['ID'],) for r in rows])
        return '\n'.join('%s:%s' % (r['SENDER'], r['MSG'].replace('~', ' ')) for r in rows)
    if act == 'logout':
        con.execute('UPDATE SRV_CHATUSER SET ONLINE = 0 WHERE USERNAME = ?', (user,))
        return 'success'
    return 'failed|unknown action|'


def directions(con, p, files, h):
    """A straight route in four equal steps, in the shape of the directions web service."""
    try:
        a, b = [tuple(float(x) for x in p[k].split(',')[:2]) for k in ('origin', 'destination')]
    except (KeyError, ValueError):
        return json.dumps({'status': 'NOT_FOUND', 'routes': []}), 'application/json'
    pt = lambda t: {'lat': a[0] + (b[0] - a[0]) * t, 'lng': a[1] + (b[1] - a[1]) * t}
    r = math.radians
    dist = 2 * 6371000 * math.asin(math.sqrt(math.sin(r(b[0] - a[0]) / 2) ** 2 + math.cos(r(a[0])) * math.cos(r(b[0])) * math.sin(r(b[1] - a[1]) / 2) ** 2))
    val = lambda m: {'distance': {'text': '%.1f km' % (m / 1000), 'value': int(m)},
                     'duration': {'text': '%d mins' % max(1, round(m / 500)), 'value': int(m * 0.12)}}  # 30 km/h
    steps = [dict(val(dist / 4), start_location=pt(i / 4), end_location=pt((i + 1) / 4), travel_mode='DRIVING',
                  html_instructions='Lurus <b>%d</b> dari %d' % (i + 1, 4), polyline={'points': ''}) for i in range(4)]
    leg = dict(val(dist), start_address=p['origin'], end_address=p['destination'], start_location=pt(0), end_location=pt(1),
               steps=steps)
    return json.dumps({'status': 'OK', 'routes': [{'summary': 'Garis lurus', 'legs': [leg], 'warnings': [],
                                                   'overview_polyline': {'points': ''}}]}), 'application/json'


def image(con, p, files, h):
    path = os.path.join(DATA, 'images', 'reason', os.path.basename(urllib.parse.unquote(h.path.split('?')[0])))
    if not os.path.isfile(path):
        return 'not found', 'text/plain', 404
    return open(path, 'rb').read(), mimetypes.guess_type(path)[0] or 'application/octet-stream'


def reply(word):
    return lambda con, p, files, h: word


ROUTES = {
    'getEDB.php': getEDB, 'sendIMEI.php': sendIMEI, 'sfaCheckID.php': reply('failed|device not registered|'),
    'uplDT.php': uplDT, 'setVisit.php': reply('Success'), 'setSfaAbsent.php': reply('success'),
    'sendOrder.php': sendOrder, 'sendReason.php': reply('Success'), 'sendProject.php': sendProject,
    'sendIndicator.php': reply('Success'), 'sfaNOO.php': sfaNOO, 'sfaPay.php': sfaPay, 'sfaBS.php': sfaBS,
    'sfaStockVan.php': sfaStockVan, 'sfaStockApprove.php': sfaStockApprove, 'sfaFeedApprove.php': sfaFeedApprove,
    'sendSurvey.php': reply('Succes'), 'sendO.php': sendOrder, 'sendFillUp.php': reply('success'),
    'setComplaint.php': setComplaint, 'setComplaintFeedBck.php': setComplaintFeedBck,
    'checkUpdate.php': checkUpdate, 'download.php': download,
    'GetStock.php': getJSON('FMASTER', 'fstock', 'SELECT PCODE, XSTOCK, STOCK FROM FMASTER'),
    'GetMaster.php': getJSON('FMASTER', 'fmaster', 'SELECT PCODE, DATA1, PCODENAME, UNIT1, UNIT2, UNIT3, CONVUNIT2, CONVUNIT3, '
                             'SELLPRICE1, SELLPRICE2, SELLPRICE3, PBMJUAL, STOCK, XSTOCK, FLAGFOCUS, PRLIN, PPN, PPNDP, BRAND, '
                             'STOCK_WH FROM FMASTER'),
    'GetCL.php': getJSON('FCUSTMST', 'fcl', 'SELECT CUSTNO, CLIMIT AS CL FROM FCUSTMST'),
    'GetKPL.php': GetKPL, 'GetWBS.php': getJSON('FWBS', 'fwbs', 'SELECT * FROM FWBS'), 'GetAR.php': GetAR,
    'GetDN.php': GetDN, 'GetSurvey.php': GetSurvey, 'getSurvey.php': getSurvey,
    'sendPosition.php': sendPosition, 'getInfoSR.php': getInfoSR, 'chat.php': chat, 'json': directions,
}
READS = {'getEDB.php', 'checkUpdate.php', 'download.php', 'GetStock.php', 'GetMaster.php', 'GetCL.php',
         'GetKPL.php', 'GetWBS.php', 'GetAR.php', 'GetDN.php', 'GetSurvey.php', 'getSurvey.php', 'getInfoSR.php', 'chat.php', 'json', 'image'}


def parse_body(ctype, body):
    fields, files = {}, {}
    if ctype.startswith('multipart/'):
        msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
            b'Content-Type: ' + ctype.encode('latin-1') + b'\r\n\r\n' + body)
        for part in msg.iter_parts():
            name, data = part.get_param('name', header='content-disposition'), part.get_payload(decode=True) or b''
            if part.get_filename() is not None:
                files[name] = (part.get_filename(), data)
            else:
                fields[name] = data.decode('utf-8', 'replace')
    elif body:
        fields = dict(urllib.parse.parse_qsl(body.decode('latin-1'), keep_blank_values=True))
    return fields, files


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.0'

    def webadd(self):
        host = self.headers.get('Host')
        return 'http://' + host if host else SELF_URL

    def do_GET(self):
        url = urllib.parse.urlsplit(self.path)
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        fields, files = parse_body(self.headers.get('Content-Type', ''), body)
        p = dict(fields, **dict(urllib.parse.parse_qsl(url.query, keep_blank_values=True)))
        name = 'image' if '/images/reason/' in url.path else url.path.rstrip('/').split('/')[-1]
        fn = image if name == 'image' else ROUTES.get(name)
        if fn is None:
            return self.send(('no such page: ' + url.path, 'text/plain', 404))
        try:
            with LOCK, db() as con:
                if name not in READS or (name == 'GetAR.php' and p.get('f')) or (name == 'GetDN.php' and p.get('txtFrom') == 'F'):
                    record(con, url.path, p, files)
                ans = fn(con, p, files, self)
        except (sqlite3.Error, ValueError, KeyError, OSError) as e:
            ans = ('failed|%s|' % e, 'text/plain', 500)
        self.send(ans)

    do_POST = do_GET

    def send(self, ans):
        ans = ans if isinstance(ans, tuple) else (ans, 'text/plain; charset=utf-8')
        data = ans[0].encode('utf-8') if isinstance(ans[0], str) else ans[0]
        self.send_response(ans[2] if len(ans) > 2 else 200)
        self.send_header('Content-Type', ans[1])
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        pass


# ---------------------------------------------------------------- FTP

def start_ftp(port):
    """The FTP sync screens' folders: SDF/<sls>, BackupSDF/<branch>/<sls>, BackupSDF/<sls> (ok.flg, ESKA.zip, EXTRA.zip,
    rebuilt at each download) and filebck/, filebck/<branch>/ for uploads, which are recorded and applied."""
    import logging
    from pyftpdlib.authorizers import DummyAuthorizer
    from pyftpdlib.handlers import FTPHandler
    from pyftpdlib.servers import FTPServer
    logging.getLogger('pyftpdlib').addHandler(logging.StreamHandler())
    logging.getLogger('pyftpdlib').setLevel(logging.WARNING)
    root = os.path.join(DATA, 'ftp')
    auth = DummyAuthorizer()
    with LOCK, db() as con:
        people = [(r['SLSNO'], r['SLSPASS'], r['DISTID']) for r in con.execute('SELECT * FROM FPARAM')]
    for sls, pwd, br in people:
        auth.add_user(sls, pwd, root, perm='elradfmwMT')
        zips = {f: build_zip(sls, br, SELF_URL, f == 'EXTRA.zip') for f in ('ESKA.zip', 'EXTRA.zip')}
        for d in ('SDF/' + sls, 'BackupSDF/%s/%s' % (br, sls), 'BackupSDF/' + sls, 'filebck/' + br):
            os.makedirs(os.path.join(root, d), exist_ok=True)
            if not d.startswith('filebck'):
                write(os.path.join(root, d, 'ok.flg'), 'ok')
                for f, data in zips.items():
                    write(os.path.join(root, d, f), data)

    class Ftp(FTPHandler):
        def ftp_RETR(self, file):
            name, sls = os.path.basename(file), os.path.basename(os.path.dirname(file))
            if name in ('ESKA.zip', 'EXTRA.zip'):
                with LOCK, db() as con:
                    row = salesman(con, sls)
                if row:
                    write(file, build_zip(sls, row['DISTID'], SELF_URL, name == 'EXTRA.zip'))
            return FTPHandler.ftp_RETR(self, file)

        def on_file_received(self, file):
            with open(file, 'rb') as f:
                data = f.read()
            with LOCK, db() as con:
                p = {'txtSr': self.username, 'file': os.path.relpath(file, root)}
                row = salesman(con, self.username)
                record(con, 'ftp:/' + p['file'], p, {'file': (os.path.basename(file), data)})
                if file.lower().endswith('.txt') and row:
                    apply_text(con, data.decode('utf-8', 'replace'), self.username, row['DISTID'], today().isoformat())

    Ftp.authorizer = auth
    server = FTPServer((BIND, port), Ftp)
    threading.Thread(target=server.serve_forever, daemon=True).start()
    return server.socket.getsockname()[1]


def main():
    global DATA, STORE, SELF_URL
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument('--port', type=int, default=8080, help='HTTP port (0 = any free port; 80 for the *.example hosts)')
    ap.add_argument('--ftp-port', type=int, help='also serve FTP on this port (0 = any free port; the app uses 21)')
    ap.add_argument('--data', default=os.path.join(tempfile.gettempdir(), 'sfa-stub-data'), help='store and files folder')
    a = ap.parse_args()
    DATA = os.path.abspath(a.data)
    STORE = os.path.join(DATA, 'store.db')
    init_store()
    http = ThreadingHTTPServer((BIND, a.port), Handler)
    port = http.server_address[1]
    SELF_URL = 'http://%s%s' % (BIND, '' if port == 80 else ':%d' % port)
    print('HTTP %s:%d' % (BIND, port), flush=True)
    if a.ftp_port is not None:
        print('FTP %s:%d' % (BIND, start_ftp(a.ftp_port)))
    print('data ' + DATA, flush=True)
    try:
        http.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
