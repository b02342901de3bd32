/*
 * Declares the user-facing error texts for logging-configuration and session-limit checks.
 * LocalizableFactory supplies the implementation. Each method returns the text given in its
 * @RuString annotation as the Russian wording. The messages cover missing or duplicate loggers and
 * handlers, unknown handler references, absent required values, non-positive counts, conflicting
 * file settings and console-handler limits. Texts with {0} take the single method argument as that
 * placeholder.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

@Localizable
public interface IMessageList {

	/**
	 * A single shared instance is created when the interface is initialised; callers reach
	 * messages as IMessageList.Messages.methodName().
	 */
	IMessageList Messages = LocalizableFactory.create(IMessageList.class);

	@RuString("Конфигурация содержит логгеры, но не содержит хэндлеры.")
	String emptyHandlers ();

	@RuString("Конфигурация содержит хэндлеры, но не содержит логгеры.")
	String emptyLoggers ();

	@RuString("Один или несколько логгеров ссылаются на неизвестные хэндлеры.")
	String unknownHandlers ();

	@RuString("Дублирующиеся имена логгеров.")
	String nonUniqueLoggers ();

	@RuString("Дублирующиеся имена хэндлеров.")
	String nonUniqueHandlers ();

	@RuString("Конфигурация содержит хэндлер без имени.")
	String handlerWithEmptyName ();

	@RuString("Конфигурация содержит хэндлер без указания уровня логгирования.")
	String handlerWithNoLevel ();

	/**
	 * The handler name argument fills {0}, so the message points to the offending handler, e.g.
	 * "file1".
	 */
	@RuString("Значение \"count\" должно быть больше нуля (хэндлер \"{0}\").")
	String countMustBePositive (String handlerName);

	@RuString("Значение \"queue-capacity\" должно быть больше нуля (хэндлер \"{0}\").")
	String queueCapacityMustBePositive (String handlerName);

	@RuString("Конфигурация содержит логгер с пустым именем.")
	String loggerWithEmptyName ();

	@RuString("Логгер \"{0}\" не содержит список хэндлеров.")
	String loggerWithEmptyHandlers (String loggerName);

	@RuString("Логгер \"{0}\" не содержит значение \"use-parent-handlers\".")
	String loggerWithEmptyUseParentHandlers (String loggerName);

	@RuString("Логгер \"{0}\" не содержит значение \"level\".")
	String loggerWithEmptyLevel (String loggerName);

	@RuString("Значение \"files-count\" должно быть больше нуля (хэндлер \"{0}\").")
	String rotationFilesCountMustBePositive (String handlerName);

	@RuString("Формат \"SIMPLE\" не может иметь \"record-format\" (хэндлер \"{0}\").")
	String simpleWithRecordFormat (String handlerName);

	@RuString("\"file\" и \"file-prefix\" не могут использоваться одновременно (хэндлер \"{0}\").")
	String fileOrFilePrefixCanBeUsed (String handlerName);

	/**
	 * This message concerns the limit of concurrent sessions rather than logging settings.
	 */
	@RuString("Предельное число параллельно сущесвующих сессий должно быть целым положительным числом.")
	String badSessionsLimit ();

	@RuString("Консольный хэндлер может называться только  \"console\".")
	String wrongConsoleHandlerName ();

	@RuString("Конфигурация логгирования может содержать не более одного консольного хэндлера.")
	String moreThanOneConsoleHandler ();

	/**
	 * All clashing handler names go in as one string, so the caller must join them before passing
	 * them in.
	 */
	@RuString("Несколько хэндлеров сконфигурированы на использование одного файла ({0}).")
	String twoFileHandlersWithSamePath (String handlerNames);
}
