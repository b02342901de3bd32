/*
 * Checks each file handler in a logging configuration DTO and returns the first failure found. A
 * handler's count must be positive if given, its queue capacity must be non-null and positive, and
 * it must not set both file and filePrefix. Its effective path is then resolved through
 * FileHandlerConfig and grouped by path, and any path shared by two or more handlers fails.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.annotations.Nonnull;
import com.e1c.chassis.app.logging.config.FileHandlerConfig;
import com.e1c.g5rt.server.validation.api.ValidationContext;
import com.e1c.g5rt.server.validation.api.ValidationError;
import com.e1c.g5rt.server.validation.spi.AbstractValidator;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

/**
 * Logging configuration DTO validator for file handler configurations.
 *
 */
public class FileHandlerValidator extends AbstractValidator<LoggingConfigDto> {
	@Nonnull
	@Override
	public Optional<ValidationError> validate(ValidationContext<LoggingConfigDto> ctx) {
		final LoggingConfigDto cfg = ctx.getValue();
		final HashMap<Path, List<String>> pathToHandlerNames = new HashMap<>();

		for (HandlerConfigDto handler : cfg.handlers) {
			if (handler instanceof FileHandlerDto) {
				final FileHandlerDto fileHandler = (FileHandlerDto)handler;
				// A null count passes, but a null queue capacity at the next check fails.
				if (fileHandler.count != null && fileHandler.count <= 0) {
					return failure(() -> IMessageList.Messages.countMustBePositive(fileHandler.name));
				}
				if (fileHandler.queueCapacity == null || fileHandler.queueCapacity <= 0) {
					return failure(() -> IMessageList.Messages.queueCapacityMustBePositive(fileHandler.name));
				}
				if (fileHandler.file != null && fileHandler.filePrefix != null) {
					return failure(() -> IMessageList.Messages.fileOrFilePrefixCanBeUsed(fileHandler.name));
				}
				final FileHandlerConfig handlerConfig = new FileHandlerConfig();
				handlerConfig.setFile(fileHandler.getFile());
				handlerConfig.setFilePrefix(fileHandler.getFilePrefix());
				// The path comes from the effective file name config, so the duplicate check
				// compares resolved paths rather than raw file or prefix strings.
				final Path filePath = handlerConfig.getEffectiveFileNameConfig().getPath();
				// On collision a new list is built, since List.of gives an immutable one. For
				// example, handlers a and b on one path give [a, b].
				pathToHandlerNames.merge(filePath, List.of(fileHandler.name), (x, y) -> {
					final List<String> res = new ArrayList<>();
					res.addAll(x);
					res.addAll(y);
					return res;
				});
			}
		}

		for (var entry : pathToHandlerNames.entrySet()) {
			if (entry.getValue().size() > 1) {
				return failure(() -> IMessageList.Messages.twoFileHandlersWithSamePath(entry.getValue().toString()));
			}
		}

		return ok();
	}
}
