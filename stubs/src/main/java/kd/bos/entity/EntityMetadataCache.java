package kd.bos.entity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSON;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.exception.KDException;

/** Stand-in for the host platform (not part of modelasset): entity metadata from entity/&lt;name&gt;.properties, and each
 * entity's runtime operations from the JSON column foperations of t_meta_entitydesign. */
public class EntityMetadataCache {

    private static final Map<String, MainEntityType> TYPES = new ConcurrentHashMap<>();

    /**
     * In this stub, each entity is read once from the classpath file entity/<name>.properties and
     * then kept in a static map, unlike the platform, which builds entity types from its deployed
     * metadata.
     */
    public static MainEntityType getDataEntityType(String name) {
        return TYPES.computeIfAbsent(name, EntityMetadataCache::read);
    }

    private static MainEntityType read(String name) {
        InputStream stream = EntityMetadataCache.class.getClassLoader().getResourceAsStream("entity/" + name + ".properties");
        if (stream == null) {
            throw new KDException("no entity " + name);
        }
        Map<String, String> lines = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.startsWith("#")) {
                    lines.put(line.substring(0, eq).trim(), line.substring(eq + 1));
                }
            }
        } catch (IOException e) {
            throw new KDException("cannot read entity " + name);
        }
        return new MainEntityType(name, lines);
    }

    /** The operations of the entity with that number, null where it has none; each operation's
     * "validators" and "plugins" are ArrayLists of maps. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> getDataEntityOperate(String number) {
        SqlBuilder sql = new SqlBuilder().append("select foperations from t_meta_entitydesign where fnumber=?", number);
        String json = DB.query(DBRoute.meta, sql, rs -> rs.next() ? rs.getString(1) : null);
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return (List<Map<String, Object>>) plain(JSON.parse(json));
    }

    /** Copies JSON objects and arrays into HashMaps and ArrayLists. */
    private static Object plain(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            ((Map<?, ?>) value).forEach((k, v) -> map.put(k.toString(), plain(v)));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            ((List<?>) value).forEach(item -> list.add(plain(item)));
            return list;
        }
        return value;
    }
}
