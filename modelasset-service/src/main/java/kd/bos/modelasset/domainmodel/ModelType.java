/*
 * Builds and caches the catalogue of domain data model types, and loads the types shipped in
 * extension packages. getDomainModelTypes fills the static domainModelTypeList once. It reads
 * DomainModelType.xml from the classpath and rewrites its root so DcxmlSerializer binds it to a
 * ModelType whose list property receives the parsed models. It then stores the report-form and
 * mobile-form models, followed by the parsed models not named in invalidityModel. Later calls
 * return the same cached list. getExtDomainModel deserializes each extension package model file
 * into a definer and fetches the model type named by it from the factory, without caching.
 */
package kd.bos.modelasset.domainmodel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.serialization.DcxmlSerializer;
import kd.bos.dataentity.serialization.ListDcxmlBinder;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.metadata.domainmodel.DomainModelType;
import kd.bos.metadata.domainmodel.Property;
import kd.bos.metadata.domainmodel.define.DomainModelTypeDefiner;
import kd.bos.metadata.domainmodel.define.DomainModelTypeDefiners;
import kd.bos.metadata.domainmodel.define.DomainModelTypeFactory;
import kd.bos.metadata.domainmodel.define.Resource;

/**
 * 领域数据模型体系 模型
 */
public class ModelType {

    // 领域模型的集合
    private static List<DomainModelType> domainModelTypeList = new ArrayList<>(10);
    private static final Log log = LogFactory.getLog(ModelType.class);
    /**
     * The serializer fills this instance list during deserialization; only the temporary ModelType
     * parsed from the XML uses it.
     */
    private List<DomainModelType> list = new ArrayList<>(10);

    // 失效的领域模型名称
    private static List<String> invalidityModel = new ArrayList<>(5);
    // 扩展包中的模型 将其从model解析出来，
    private static List<String> extendModels = new ArrayList<>(2);
    // 扩展包的路径
    private static final String DOMAIN_MODEL_PRODUCT_PATH = "domainmodel/product/";

    static {
        // These model ids are kept out of the cached catalogue and are matched against the id of
        // each model parsed from the XML.
        invalidityModel.add("QuerySourceModel");
        invalidityModel.add("ParameterFormModel_public");
        invalidityModel.add("ReportModel");
        invalidityModel.add("BaseEntityModel");
        invalidityModel.add("BillEntityModel");

        // 扩展包名称（人力云、共享中心）
        List<String> ets = new ArrayList<>(2);
        ets.add("HR");
        ets.add("SSC");
        // 拼接扩展包模型名称
        for (String model : ets) {
            // The resulting file names are "HRModel.model" and "SSCModel.model", which are
            // resolved later under DOMAIN_MODEL_PRODUCT_PATH.
            extendModels.add(model + "Model.model");
        }
    }

    /**
     * The annotation tells the ORM serializer that the items of this collection are
     * DomainModelType, which is how each parsed entry under List becomes a DomainModelType.
     */
    @CollectionPropertyAttribute(collectionItemPropertyType = DomainModelType.class)
    public List<DomainModelType> getList() {
        return this.list;
    }

    /**
     * 描述：获取领域数据模型体系模型
     * 逻辑说明：首先解析DomainModelType.xml中的模型；
     * 获取报表模型和手机端的模型（这两个模型不在DomainModelType.xml 中）；
     * 过滤失效的模型后保存到集合中
     *
     * @return 领域数据模型体系模型
     */
    public static synchronized List<DomainModelType> getDomainModelTypes() {
        // An empty list means the catalogue is not loaded yet. The method is synchronized, so
        // concurrent first calls fill it only once. The caller gets the shared static list itself.
        if (domainModelTypeList.isEmpty()) {
            // 解析DomainModelType.xml中的模型
            List<IDataEntityType> entityTypes = new ArrayList<>(2);
            // Both types must be registered with the binder so it can map the rewritten ModelType
            // root and each DomainModelType child.
            entityTypes.add(OrmUtils.getDataEntityType(ModelType.class));
            entityTypes.add(OrmUtils.getDataEntityType(DomainModelType.class));
            DcxmlSerializer ser = new DcxmlSerializer(new ListDcxmlBinder(false, entityTypes));
            URL resource = Property.class.getResource("/DomainModelType.xml");
            try {
                String xml = read(resource);
                // The file's root is DomainModelTypes. Renaming it to ModelType with a nested List
                // element lets the serializer bind the whole document to this class and its list
                // property.
                xml = xml.replace("<DomainModelTypes>", "<ModelType><List>");
                xml = xml.replace("</DomainModelTypes>", "</List></ModelType>");
                ModelType modelType = (ModelType) ser.deserializeFromString(xml, null);

                // 获取报表模型
                DomainModelType reportFormModel = DomainModelTypeFactory.getDomainModelType("ReportFormModel", true);
                // The report-form and mobile-form models are not in the XML, so they are added
                // first and come ahead of the XML models in the cached list.
                domainModelTypeList.add(reportFormModel);
                // 获取移动端模型
                DomainModelType mobileFormModel = DomainModelTypeFactory.getDomainModelType("MobileFormModel", true);
                domainModelTypeList.add(mobileFormModel);

                for (DomainModelType model : modelType.getList()) {
                    if (invalidityModel.contains(model.getId())) {
                        continue;
                    }
                    domainModelTypeList.add(model);
                }
                return domainModelTypeList;
            } catch (IOException e) {
                log.error("读取DomainModelType.xml文件失败");
                throw new KDBizException("/DomainModelType.xml read error");
            }
        }
        return domainModelTypeList;
    }

    /**
     * 描述：领域模型的数量
     *
     * @return 返回领域模型的数量
     */
    public static synchronized long getModelTypeCount() {
        // Counts the cached catalogue, loading it first if needed.
        return getDomainModelTypes().size();
    }

    /**
     * 描述：获取扩展包模型
     * 逻辑说明：模型是以xml形式打包的，所以是需要将xml转换成model实例；
     * 可直接通过ser.deserialize(resource, null) 方法将xml文件 转换成模型实例
     *
     * @return 返回扩展包中的模型
     */
    public static List<DomainModelType> getExtDomainModel() {
        // 获取模型实例的序列化对象
        List<IDataEntityType> dts = getDomainModelDefinerEntityTypes();
        List<DomainModelType> extModelList = new ArrayList<>(2);

        // 引入序列化类
        DcxmlSerializer ser = new DcxmlSerializer(new ListDcxmlBinder(false, dts));
        for (String extModel : extendModels) {
            // 获取扩展包中模型xml路径
            URL resource = DomainModelTypeDefiners.class.getResource("/" + DOMAIN_MODEL_PRODUCT_PATH + extModel);
            DomainModelTypeDefiner extModelTypeDefiner = (DomainModelTypeDefiner) ser.deserialize(resource, null);
            String extName = extModelTypeDefiner.getTypeName();
            // Only the definer's type name is used; the model itself is fetched from the factory
            // under that name. Nothing is cached, so each call re-reads every file.
            DomainModelType domainModelType = DomainModelTypeFactory.getDomainModelType(extName, true);
            extModelList.add(domainModelType);
        }
        return extModelList;
    }

    /**
     * These are the entity types the binder needs to parse an extension model file: the definer
     * collection, a single definer and its resources.
     */
    private static List<IDataEntityType> getDomainModelDefinerEntityTypes() {
        List<IDataEntityType> dts = new ArrayList<>();
        dts.add(OrmUtils.getDataEntityType(DomainModelTypeDefiners.class));
        dts.add(OrmUtils.getDataEntityType(DomainModelTypeDefiner.class));
        dts.add(OrmUtils.getDataEntityType(Resource.class));
        return dts;
    }

    private static String read(URL url) throws IOException {
        // Reads the whole stream in 1024-byte chunks into memory before decoding, so the BOM check
        // can look at the first bytes.
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (InputStream stream = url.openStream()) {
            while ((len = stream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
        }

        bos.close();
        byte[] bytes = bos.toByteArray();
        // Java bytes are signed, so the UTF-8 BOM bytes 0xEF 0xBB 0xBF appear as -17, -69 and -65.
        // When they are present, decoding starts at offset 3 so the XML text begins with its first
        // real character.
        int start = 0;
        // 跳过UTF-8 BOM
        if (bytes[0] == -17 && bytes[1] == -69 && bytes[2] == -65) {
            start = 3;
        }

        // Decodes from start to the end as UTF-8; for a 100-byte file with a BOM, that is 97 bytes
        // from offset 3.
        return new String(bos.toByteArray(), start, bytes.length - start, StandardCharsets.UTF_8);
    }
}
