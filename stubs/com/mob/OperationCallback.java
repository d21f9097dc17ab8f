// Stand-in for MobSDK (com.mob): the answer of an SDK operation.
package com.mob;

public abstract class OperationCallback<T> {

    public abstract void onComplete(T result);

    public abstract void onFailure(Throwable t);
}
