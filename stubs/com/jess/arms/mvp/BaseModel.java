/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: a model that reaches its services through the repository manager.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
