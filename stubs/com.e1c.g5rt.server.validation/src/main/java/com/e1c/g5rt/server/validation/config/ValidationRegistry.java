/*
 * Stand-in for the g5rt server's validation module, which can't be had here: runs the
 * validators registered for a type and an action, written from the config web app's calls.
 */
package com.e1c.g5rt.server.validation.config;

import com.e1c.g5rt.server.validation.api.ValidationContext;
import com.e1c.g5rt.server.validation.api.Validator;
import com.e1c.g5rt.server.validation.spi.AbstractValidator;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.BadRequestException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.context.ApplicationContext;

/**
 * The {@link Validator} bean: holds the validators that the {@link ValidationConfigurer} beans
 * register for a type and an action, and runs them.
 */
public class ValidationRegistry implements Validator {

	private final Map<List<Object>, List<AbstractValidator<?>>> validators = new ConcurrentHashMap<>();

	public ValidationRegistry(ApplicationContext context, List<ValidationConfigurer> configurers) {
		configurers.forEach(configurer -> configurer.configure(context, this));
	}

	public <T> TypeValidators<T> forType(Class<T> type) {
		return new TypeValidators<>(type);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <E> void validate(ValidationContext<E> context) {
		for (AbstractValidator<?> validator : validators.getOrDefault(
				List.of(context.getType(), context.getAction()), List.of())) {
			((AbstractValidator<E>) validator).validate(context).ifPresent(error -> {
				throw new BadRequestException(error::getMessage);
			});
		}
	}

	/**
	 * The validators of a type.
	 *
	 * @param <T>
	 *          the type.
	 */
	public final class TypeValidators<T> {

		private final Class<T> type;

		private TypeValidators(Class<T> type) {
			this.type = type;
		}

		public OperationValidators<T> forOperation(String operation) {
			return new OperationValidators<>(
					validators.computeIfAbsent(List.of(type, operation), key -> new CopyOnWriteArrayList<>()));
		}
	}

	/**
	 * The validators of a type and an action, run in the order added.
	 *
	 * @param <T>
	 *          the type.
	 */
	public static final class OperationValidators<T> {

		private final List<AbstractValidator<?>> list;

		private OperationValidators(List<AbstractValidator<?>> list) {
			this.list = list;
		}

		public OperationValidators<T> add(AbstractValidator<T> validator) {
			list.add(validator);
			return this;
		}
	}
}
