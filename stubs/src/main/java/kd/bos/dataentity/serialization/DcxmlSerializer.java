package kd.bos.dataentity.serialization;

import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.exception.KDException;

/** Stand-in for the host platform (not part of modelasset): reads an XML document into beans by reflection. The root
 * tag names one of the bound types by class name; a child tag names a property (a field, any
 * case); a list property's items are read as the type that its CollectionPropertyAttribute (on the
 * field or its getter) names, or else as the bound type their tag names. */
public class DcxmlSerializer {

    private final ListDcxmlBinder binder;

    public DcxmlSerializer(ListDcxmlBinder binder) {
        this.binder = binder;
    }

    public Object deserializeFromString(String xml, Object base) {
        return read(new InputSource(new StringReader(xml)));
    }

    public Object deserialize(URL url, Object base) {
        try (InputStream stream = url.openStream()) {
            return read(new InputSource(stream));
        } catch (java.io.IOException e) {
            throw new KDException("cannot read " + url + ": " + e.getMessage());
        }
    }

    private Object read(InputSource source) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source);
            return read(document.getDocumentElement(), null);
        } catch (KDException e) {
            throw e;
        } catch (Exception e) {
            throw new KDException("cannot read XML: " + e);
        }
    }

    private Object read(Element element, Class<?> type) throws Exception {
        if (type == null) {
            type = binder.bind(element.getTagName());
            if (type == null) {
                throw new KDException("no bound type for <" + element.getTagName() + ">");
            }
        }
        String text = element.getTextContent().trim();
        if (type == String.class) {
            return text;
        } else if (type == int.class || type == Integer.class) {
            return Integer.valueOf(text);
        } else if (type == long.class || type == Long.class) {
            return Long.valueOf(text);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(text);
        }
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object bean = constructor.newInstance();
        for (Element child : children(element)) {
            Field field = field(type, child.getTagName());
            if (field == null) {
                continue;
            }
            field.setAccessible(true);
            if (List.class.isAssignableFrom(field.getType())) {
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) field.get(bean);
                if (list == null) {
                    list = new ArrayList<>();
                    field.set(bean, list);
                }
                Class<?> itemType = itemType(type, field);
                for (Element item : children(child)) {
                    list.add(read(item, itemType));
                }
            } else {
                field.set(bean, read(child, field.getType()));
            }
        }
        return bean;
    }

    private static List<Element> children(Element element) {
        List<Element> children = new ArrayList<>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                children.add((Element) node);
            }
        }
        return children;
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase(name)) {
                    return field;
                }
            }
        }
        return null;
    }

    private static Class<?> itemType(Class<?> type, Field field) {
        CollectionPropertyAttribute attribute = field.getAnnotation(CollectionPropertyAttribute.class);
        for (Method method : type.getMethods()) {
            if (attribute == null && method.getName().equalsIgnoreCase("get" + field.getName())) {
                attribute = method.getAnnotation(CollectionPropertyAttribute.class);
            }
        }
        return attribute == null ? null : attribute.collectionItemPropertyType();
    }
}
