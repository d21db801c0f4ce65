CREATE TABLE Artists (_id INTEGER PRIMARY KEY, title TEXT, subtitle TEXT, photo_credit TEXT, photo_credit2 TEXT, photo_suffix TEXT, photo_suffix2 TEXT, description TEXT, country TEXT, style TEXT, link1 TEXT, link2 TEXT, link3 TEXT, link4 TEXT, link5 TEXT, link6 TEXT, generic1 TEXT, generic2 TEXT, generic3 TEXT, generic4 TEXT, generic5 TEXT, generic6 TEXT, tags TEXT);
CREATE TABLE Events (_id INTEGER PRIMARY KEY, title TEXT, photo_suffix TEXT);
CREATE TABLE Venues (_id INTEGER PRIMARY KEY, title TEXT, subtitle TEXT, gps_latitude REAL, gps_longitude REAL, pin_image TEXT, pin_color TEXT, is_rateable INTEGER NOT NULL DEFAULT 0);
CREATE TABLE Shows (_id INTEGER PRIMARY KEY, object_type INTEGER NOT NULL, object_id INTEGER NOT NULL, venue_id INTEGER, price TEXT, link_ticket TEXT, ref_date TEXT, date_start TEXT, time_start TEXT, date_end TEXT, time_end TEXT, sort_order INTEGER, tags TEXT);
CREATE TABLE Performances (artist_id INTEGER NOT NULL, show_id INTEGER NOT NULL, PRIMARY KEY (artist_id, show_id));
CREATE TABLE Tags (_id INTEGER PRIMARY KEY, name TEXT, color TEXT);
CREATE TABLE Texts (_id INTEGER NOT NULL, variant INTEGER NOT NULL DEFAULT 0, text TEXT, PRIMARY KEY (_id, variant));
