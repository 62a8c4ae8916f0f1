/*
 * Bundles everything one network call is described by: endpoint URL, an integer method code,
 * content and payload type, token, signature, user identifier, a request body of type E and the
 * Class of the expected response type T. It is a mutable bean filled through setters with no
 * validation or defaults, so the ints start at 0 and every reference starts at null. toString
 * joins all ten fields into one readable string.
 */
package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.FieldFormatter;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;

import java.io.Serializable;

/**
 * Declaring Serializable lets Java serialization succeed only if the runtime requestModel and the
 * PayloadType value are serializable too; Class objects already are.
 */
public class ClientCommonVo<T, E> implements Serializable {
    String contentType;
    String endPointUrl;
    PayloadType payloadType;
    int requestId;
    int requestMethodType;
    E requestModel;
    /**
     * Keeping the Class<T> at runtime lets a deserializer create a T despite generic erasure,
     * which the type parameter alone cannot do.
     */
    Class<T> responseClass;
    String signature;
    String token;
    String userIdentifier;

    public String getContentType() {
        return this.contentType;
    }

    public String getEndPointUrl() {
        return this.endPointUrl;
    }

    public PayloadType getPayloadType() {
        return this.payloadType;
    }

    public int getRequestId() {
        return this.requestId;
    }

    public int getRequestMethodType() {
        return this.requestMethodType;
    }

    public E getRequestModel() {
        return this.requestModel;
    }

    public Class<T> getResponseClass() {
        return this.responseClass;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserIdentifier() {
        return this.userIdentifier;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setEndPointUrl(String endPointUrl) {
        this.endPointUrl = endPointUrl;
    }

    public void setPayloadType(PayloadType payloadType) {
        this.payloadType = payloadType;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setRequestMethodType(int requestMethodType) {
        this.requestMethodType = requestMethodType;
    }

    public void setRequestModel(E requestModel) {
        this.requestModel = requestModel;
    }

    public void setResponseClass(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    @Override
    public String toString() {
        // Fields are appended in a fixed order, with string values wrapped in single quotes; for
        // example, a userIdentifier of "u1" starts the text as
        // "ClientCommonVo{userIdentifier='u1', token='...". Null references print as "null".
        StringBuilder sb = new StringBuilder("ClientCommonVo{userIdentifier='").append(this.userIdentifier).append('\'').append(", token='").append(this.token).append('\'').append(", requestModel=").append(this.requestModel).append(", responseClass=").append(this.responseClass).append(", endPointUrl='").append(this.endPointUrl).append('\'').append(", contentType='").append(this.contentType).append('\'').append(", requestMethodType=").append(this.requestMethodType).append(", payloadType=");
        sb.append(this.payloadType);
        sb.append(", requestId=");
        sb.append(this.requestId);
        sb.append(", signature='");
        // The builder, the signature and the closing "'}" are passed to FieldFormatter.format, and
        // its result is what toString returns.
        return FieldFormatter.format(sb, this.signature, "'}");
    }
}
