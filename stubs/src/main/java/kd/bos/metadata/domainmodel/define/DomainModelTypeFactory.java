package kd.bos.metadata.domainmodel.define;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.serialization.DcxmlSerializer;
import kd.bos.dataentity.serialization.ListDcxmlBinder;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.exception.KDException;
import kd.bos.metadata.domainmodel.DomainModelType;

/** Stand-in for the host platform (not part of modelasset): the domain models of DomainModelType.xml and
 * DomainModelTypeMore.xml (the models that DomainModelType.xml lacks). */
public class DomainModelTypeFactory {

    /** The root of a model file. */
    static class DomainModelTypes {
        @CollectionPropertyAttribute(collectionItemPropertyType = DomainModelType.class)
        private List<DomainModelType> list = new ArrayList<>();
    }

    private static List<DomainModelType> models;

    /** The model with that id, or null for an unknown id. */
    public static synchronized DomainModelType getDomainModelType(String id, boolean merged) {
        if (models == null) {
            List<IDataEntityType> types = new ArrayList<>(2);
            types.add(OrmUtils.getDataEntityType(DomainModelTypes.class));
            DcxmlSerializer serializer = new DcxmlSerializer(new ListDcxmlBinder(false, types));
            List<DomainModelType> read = new ArrayList<>();
            for (String file : new String[] {"/DomainModelType.xml", "/DomainModelTypeMore.xml"}) {
                String xml;
                try (InputStream stream = DomainModelTypeFactory.class.getResourceAsStream(file)) {
                    xml = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    throw new KDException("cannot read " + file);
                }
                // The models stand straight under the root; the list property wraps them.
                xml = xml.replace("<DomainModelTypes>", "<DomainModelTypes><List>")
                        .replace("</DomainModelTypes>", "</List></DomainModelTypes>");
                read.addAll(((DomainModelTypes) serializer.deserializeFromString(xml, null)).list);
            }
            models = read;
        }
        for (DomainModelType model : models) {
            if (model.getId().equals(id)) {
                return model;
            }
        }
        return null;
    }
}
