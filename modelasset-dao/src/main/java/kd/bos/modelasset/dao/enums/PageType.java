/*
 * Page categories used as keys for model-type lookups, each carried as a string code from "0" to
 * "6".
 */
package kd.bos.modelasset.dao.enums;

/**
 * @description: 页面类型：单据实体、页面、报表、参数设计、公共页面、布局、移动端
 */

public enum PageType {
    EntityObject( "0" ),
    Page( "1" ),
    Report( "2" ),
    Parameter( "3" ),
    Common( "4" ),
    LayOut("5"),
    Mobile("6");



    PageType( String _nCode ) {
        this.nCode = _nCode;
    }

    private String nCode;

    public String getValue() {
        return this.nCode;
    }


}
