#!/usr/bin/env python3
"""Writes the app's placeholder art: one solid shape per image (PNG), the raw beauty bundle that
ResourceLoader reads, and the sticker assets. Run from the project's root; the output is committed."""
import io, struct, zipfile, zlib

def png(w, h, rgba, shape="rect"):
    rows = []
    for y in range(h):
        row = bytearray([0])
        for x in range(w):
            inside = True
            if shape == "circle":
                inside = (x - w / 2 + .5) ** 2 + (y - h / 2 + .5) ** 2 <= (min(w, h) / 2) ** 2
            elif shape in ("plus", "minus", "bar_left", "bar_center"):
                across = h / 3 <= y < 2 * h / 3
                inside = {"plus": across or w / 3 <= x < 2 * w / 3, "minus": across,
                          "bar_left": across and x < w / 2, "bar_center": across and w / 4 <= x < 3 * w / 4}[shape]
            elif shape == "ring":
                d = (x - w / 2 + .5) ** 2 + (y - h / 2 + .5) ** 2
                inside = (min(w, h) / 2 - 6) ** 2 <= d <= (min(w, h) / 2) ** 2
            row += bytes(rgba if inside else (0, 0, 0, 0))
        rows.append(bytes(row))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows))) + chunk(b"IEND", b""))

def save(path, data):
    with open(path, "wb") as f:
        f.write(data)

D = "src/main/res/drawable/"
icons = {
    "youfacemake_icon_cam_beauty": ((236, 64, 122, 255), "circle"),
    "youfacemake_icon_cam_beauty_gray": ((140, 140, 140, 255), "circle"),
    "youfacemake_icon_cam_filter": ((33, 150, 243, 255), "rect"),
    "youfacemake_icon_cam_filter_gray": ((140, 140, 140, 255), "rect"),
    "youfacemake_icon_camtimer_off": ((140, 140, 140, 255), "ring"),
    "youfacemake_icon_camtimer_3s": ((255, 152, 0, 255), "ring"),
    "youfacemake_icon_camtimer_6s": ((244, 67, 54, 255), "ring"),
    "youfacemake_icon_num_bg": ((255, 235, 59, 160), "rect"),
    "youfacemake_icon_selected": ((0, 188, 212, 160), "rect"),
    "youfacemake_btn_normal": ((66, 66, 66, 200), "rect"),
    "youfacemake_btn_pressed": ((189, 189, 189, 200), "rect"),
    "youfacemake_icon_capture": ((255, 255, 255, 255), "circle"),
    "youfacemake_icon_switch": ((76, 175, 80, 255), "circle"),
    "youfacemake_icon_homepage": ((121, 85, 72, 255), "rect"),
    "youfacemake_icon_cam_info": ((3, 169, 244, 255), "ring"),
    "youfacemake_icon_compare": ((156, 39, 176, 255), "circle"),
    "youfacemake_icon_sticker": ((255, 193, 7, 255), "circle"),
    "youfacemake_icon_add": ((67, 160, 71, 255), "plus"),
    "youfacemake_icon_sub": ((229, 57, 53, 255), "minus"),
    "youfacemake_icon_color": ((171, 71, 188, 255), "circle"),
    "youfacemake_icon_gravity_left": ((55, 71, 79, 255), "bar_left"),
    "youfacemake_icon_gravity_center": ((55, 71, 79, 255), "bar_center"),
    "youfacemake_white_pattern": ((255, 255, 255, 255), "rect"),
    "youfacemake_transparent_pattern": ((224, 224, 224, 120), "rect"),
    "youfacemake_text_bg_01": ((255, 205, 210, 255), "rect"),
    "youfacemake_text_bg_02": ((200, 230, 201, 255), "rect"),
    "youfacemake_text_bg_03": ((187, 222, 251, 255), "rect"),
}
levels = [(158, 158, 158, 255), (255, 205, 210, 255), (248, 187, 208, 255), (240, 98, 146, 255),
          (233, 30, 99, 255), (136, 14, 79, 255)]
for i, c in enumerate(levels):
    icons["youfacemake_icon_beauty_%d" % i] = (c, "ring" if i == 0 else "circle")
for name, (c, shape) in icons.items():
    save(D + name + ".png", png(48, 48, c, shape))

# The bundle: index 0 of the icon list is "no filter"; each other icon has a lookup image.
filters = [("00-Original", (158, 158, 158, 255)), ("01-Warm", (255, 167, 38, 255)),
           ("02-Cool", (41, 182, 246, 255)), ("03-Mono", (97, 97, 97, 255))]
entries = []
for name, c in filters:
    entries.append(("beauty_texel_ics", name + ".png", png(64, 64, c, "circle")))
for name, c in filters[1:]:
    entries.append(("beauty_texel", name[3:] + ".png", png(64, 64, c)))
z = io.BytesIO()
with zipfile.ZipFile(z, "w") as zf:
    for folder, name, data in entries[len(filters):]:
        zf.writestr(folder + "/" + name, data)
entries.append(("beauty_zip", "beauty_texel.zip", z.getvalue()))
offset = 4 + 72 * len(entries)
head, body = struct.pack("<i", len(entries)), b""
for folder, name, data in entries:
    head += folder.encode().ljust(32, b"\0") + name.encode().ljust(32, b"\0")
    head += struct.pack("<ii", len(data), offset + len(body))
    body += data
save("src/main/res/raw/youfacemake_beauty.dat", head + body)

A = "src/main/assets/"
for i, c in enumerate([(255, 87, 34, 255), (139, 195, 74, 255), (63, 81, 181, 255)], 1):
    save(A + "stickers/sticker_%02d.png" % i, png(96, 96, c, "circle"))
for i, c in enumerate([(255, 215, 0, 255), (0, 150, 136, 255), (233, 30, 99, 255)], 1):
    save(A + "rewards/reward_%02d.png" % i, png(96, 96, c, "rect"))
