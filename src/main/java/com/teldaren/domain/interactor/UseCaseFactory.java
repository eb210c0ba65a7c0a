package com.teldaren.domain.interactor;

/**
 * interactor工厂
 */
public interface UseCaseFactory {
    <T extends BaseUseCase> T create(Class<T> tClass);
}
