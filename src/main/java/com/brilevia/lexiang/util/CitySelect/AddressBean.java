/*
 * A node in a recursive region tree, with a display name and child nodes of the same type.
 */
package com.brilevia.lexiang.util.CitySelect;

import java.util.List;

// fastjson bean: getConfig → data.data[], the province → city → county tree
public class AddressBean {
    private String cname;
    /**
     * This is null or empty on a leaf, and AreaPickerView reads either case as the end of the
     * chain.
     */
    private List<AddressBean> data;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public List<AddressBean> getData() {
        return data;
    }

    public void setData(List<AddressBean> data) {
        this.data = data;
    }
}
