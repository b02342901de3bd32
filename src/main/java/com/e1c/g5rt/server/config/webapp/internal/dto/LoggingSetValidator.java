/*
 * Checks the config as a whole, comparing the logger list with the handler list. Both lists must
 * be empty, or both must be non-empty. Every handler name a logger references must be declared.
 * Logger names must be unique, and so must handler names.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.server.validation.api.ValidationContext;
import com.e1c.g5rt.server.validation.api.ValidationError;
import com.e1c.g5rt.server.validation.spi.AbstractValidator;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class LoggingSetValidator extends AbstractValidator<LoggingConfigDto> {

    @Nonnull
    @Override
    public Optional<ValidationError> validate(ValidationContext<LoggingConfigDto> validated) {
        LoggingConfigDto config = validated.getValue();
        // A config with neither loggers nor handlers, such as {}, is valid.
        if (config.loggers.isEmpty() && config.handlers.isEmpty()) {
            return ok();
        }
        if (!config.loggers.isEmpty() && config.handlers.isEmpty()) {
            return failure(IMessageList.Messages::emptyHandlers);
        }
        if (!config.handlers.isEmpty() && config.loggers.isEmpty()) {
            return failure(IMessageList.Messages::emptyLoggers);
        }

        // logger.handlers is assumed non-null here, as LoggerValidator has already rejected
        // loggers without handlers.
        Set<String> referencedHandlers = config.loggers.stream()
                .flatMap(logger -> logger.handlers.stream())
                .collect(Collectors.toSet());
        Set<String> allDeclaredHandlers = config.handlers.stream()
                .map(dto -> dto.name)
                .collect(Collectors.toSet());
        // For example, if the loggers reference {"a","b"} and only "a" is declared, the result is
        // unknownHandlers. This check runs before the uniqueness checks, so a config with both
        // problems reports unknownHandlers.
        if (!allDeclaredHandlers.containsAll(referencedHandlers)) {
            return failure(IMessageList.Messages::unknownHandlers);
        }
        // Duplicates are found by comparing the distinct count with the size. For example, the
        // names [x, x, y] give 2 distinct values against a size of 3.
        if (config.loggers.stream().map(dto -> dto.name).distinct().count() != config.loggers.size()) {
            return failure(IMessageList.Messages::nonUniqueLoggers);
        }
        // Null names count as one distinct value, so two unnamed console handlers are reported as
        // non-unique.
        if (config.handlers.stream().map(dto -> dto.name).distinct().count() != config.handlers.size()) {
            return failure(IMessageList.Messages::nonUniqueHandlers);
        }

        return ok();
    }
}
