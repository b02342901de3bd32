package com.e1c.g5rt.server.config.webapp.internal.controller;

import com.e1c.g5rt.server.validation.api.ValidationContext;
import com.e1c.g5rt.server.validation.api.ValidationSource;
import com.e1c.g5rt.server.validation.api.Validator;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Базовый класс обработчика REST API с валидацией данных, принятых от клиента.
 *
 */
public abstract class AbstractValidatingController {
	/** Валидатор для проверки данных, принятых от клиента. */
	@Autowired
	protected Validator validator;

	/**
	 * Валидирует объект и возвращает его же.
	 *
	 * @param object
	 * 			объект, который необходимо провалидировать
	 * @param action
	 * 			имя операции над сущностью (например — set, get)
	 * @param <E>
	 * 			тип валидируемого объекта
	 * @return
	 * 			провалидированный объект
	 */
	protected final <E> E validate(E object, String action) {
		final ValidationContext<E> context = ValidationContext.of(object).type((Class<E>) object.getClass())
			.action(action)
			.source(ValidationSource.CLIENT)
			.build();

		validator.validate(context);
		return object;
	}
}
