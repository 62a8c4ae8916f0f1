/*
 * Nests MetaInfo and DataArea into one object. Its toString calls theirs, so with only metaInfo
 * set it prints, for example, ClassPojo [metaInfo = ClassPojo [consumerName = A, orderId = B],
 * dataArea = null].
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

public class ECAFInputModel {

    private MetaInfo metaInfo;

    private DataArea dataArea;

    public DataArea getDataArea ()
    {
        return dataArea;
    }

    public MetaInfo getMetaInfo ()
    {
        return metaInfo;
    }

    public void setDataArea (DataArea dataArea)
    {
        this.dataArea = dataArea;
    }

    public void setMetaInfo (MetaInfo metaInfo)
    {
        this.metaInfo = metaInfo;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [metaInfo = "+metaInfo+", dataArea = "+dataArea+"]";
    }
}
